/*
 * Turns a byte sequence into a C-style escaped string: double quote, apostrophe and backslash get
 * a backslash prefix, bytes 7 to 13 get their letter escapes, other bytes outside 32..126 become
 * three-digit octal escapes, and printable bytes are copied as characters.
 */
package app.ui.util;

import bytes.ByteSequence;

public final  class CEscaper {


    public static String escapeBytes(ByteSequence input) {
        // The capacity is a starting size only; escapes make the result longer than the input.
        StringBuilder sb = new StringBuilder(input.size());
        int i = 0;
        String escape = null;
        while (i < input.size()) {
            int value = input.byteAt(i);
            // Bytes 34, 39 and 92 are the double quote, apostrophe and backslash, each written
            // below with a backslash prefix.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                escape = "\\a";
                                break;
                            case 8:
                                escape = "\\b";
                                break;
                            case 9:
                                escape = "\\t";
                                break;
                            case 10:
                                escape = "\\n";
                                break;
                            case 11:
                                escape = "\\v";
                                break;
                            case 12:
                                escape = "\\f";
                                break;
                            case 13:
                                escape = "\\r";
                                break;
                            default:
                                // Non-printable bytes are written as three-digit octal escapes
                                if (value < 32 || value > 126) {
                                    sb.append('\\');
                                    // The digits come from bits 7-6, 5-3 and 2-0, each plus 48
                                    // ('0'); byte 200 gives \310 because 3*64+1*8+0 = 200, and
                                    // byte 0 gives \000.
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    // The last digit replaces value so the shared append below
                                    // writes it, and the continue skips the escape append.
                                    value = (value & 7) + 48;
                                }
                                sb.append((char) value);
                                i++;
                                continue;
                        }
                    } else {
                        escape = "\\\\";
                    }
                } else {
                    escape = "\\\'";
                }
            } else {
                escape = "\\\"";
            }
            sb.append(escape);
            i++;
        }
        return sb.toString();
    }

}
