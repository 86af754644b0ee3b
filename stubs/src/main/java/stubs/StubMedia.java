/*
 * Part of the stand-in for the app's content server (see StubServer): the small media files that
 * the stand-in's stream and image URLs point at, made by code. A one-segment HLS playlist, its
 * MPEG-TS segment (one second of silent MPEG audio), a solid-colour placeholder PNG per image
 * name and a one-cue SubRip subtitle. No real art or video.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class StubMedia {

    private static final int PMT_PID = 0x1000;
    private static final int AUDIO_PID = 0x0101;
    /** MPEG-1 Layer III, 32 kbit/s, 32 kHz, mono: 144 bytes and 36 ms per frame. */
    private static final int FRAME_SIZE = 144;
    private static final int FRAMES = 28;

    /** Solid colours that tell images apart and keep white text readable. */
    private static final int[] PALETTE = {
        0x1E5AA8, 0xA83232, 0x2E7D32, 0x6A1B9A, 0xC25E00, 0x00796B, 0x5D4037, 0x37474F
    };

    private static byte[] segment;

    private StubMedia() {
    }

    static String playlist() {
        return "#EXTM3U\n"
            + "#EXT-X-VERSION:3\n"
            + "#EXT-X-TARGETDURATION:2\n"
            + "#EXT-X-MEDIA-SEQUENCE:0\n"
            + "#EXTINF:1.008,\n"
            + "seg0.ts\n"
            + "#EXT-X-ENDLIST\n";
    }

    static String subtitle(String language) {
        return "1\n00:00:00,000 --> 00:00:01,000\n" + language + " subtitle\n\n";
    }

    /** PAT, PMT and one PES packet of silent MP3 frames, as 188-byte transport stream packets. */
    static synchronized byte[] segment() {
        if (segment != null) {
            return segment;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PAT: program 1 -> PMT_PID
        psiPacket(out, 0x0000, new int[] {
            0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00,
            0x00, 0x01, 0xE0 | (PMT_PID >> 8), PMT_PID & 0xFF
        });
        // PMT: PCR and one MPEG-1 audio stream (type 0x03) on AUDIO_PID
        psiPacket(out, PMT_PID, new int[] {
            0x02, 0xB0, 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00,
            0xE0 | (AUDIO_PID >> 8), AUDIO_PID & 0xFF, 0xF0, 0x00,
            0x03, 0xE0 | (AUDIO_PID >> 8), AUDIO_PID & 0xFF, 0xF0, 0x00
        });
        byte[] es = new byte[FRAME_SIZE * FRAMES];
        for (int i = 0; i < FRAMES; i++) {
            int o = i * FRAME_SIZE;
            es[o] = (byte) 0xFF;
            es[o + 1] = (byte) 0xFB;
            es[o + 2] = (byte) 0x18;
            es[o + 3] = (byte) 0xC0;
        }
        long pts = 90000;
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        int pesLength = 3 + 5 + es.length;
        pes.writeBytes(new byte[] {
            0x00, 0x00, 0x01, (byte) 0xC0, (byte) (pesLength >> 8), (byte) pesLength,
            (byte) 0x80, (byte) 0x80, 0x05,
            (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22),
            (byte) (0x01 | ((pts >> 14) & 0xFE)), (byte) (pts >> 7),
            (byte) (0x01 | ((pts << 1) & 0xFE))
        });
        pes.writeBytes(es);
        pesPackets(out, pes.toByteArray(), pts - 9000);
        segment = out.toByteArray();
        return segment;
    }

    private static void psiPacket(ByteArrayOutputStream out, int pid, int[] section) {
        byte[] packet = new byte[188];
        java.util.Arrays.fill(packet, (byte) 0xFF);
        packet[0] = 0x47;
        packet[1] = (byte) (0x40 | (pid >> 8));
        packet[2] = (byte) pid;
        packet[3] = 0x10;
        packet[4] = 0x00; // pointer field
        byte[] bytes = new byte[section.length];
        for (int i = 0; i < section.length; i++) {
            bytes[i] = (byte) section[i];
        }
        System.arraycopy(bytes, 0, packet, 5, bytes.length);
        int crc = mpegCrc32(bytes);
        int o = 5 + bytes.length;
        packet[o] = (byte) (crc >>> 24);
        packet[o + 1] = (byte) (crc >>> 16);
        packet[o + 2] = (byte) (crc >>> 8);
        packet[o + 3] = (byte) crc;
        out.writeBytes(packet);
    }

    private static void pesPackets(ByteArrayOutputStream out, byte[] pes, long pcrBase) {
        int offset = 0;
        int counter = 0;
        while (offset < pes.length) {
            boolean first = offset == 0;
            int remaining = pes.length - offset;
            // the first packet carries the PCR (7 bytes after the adaptation field length)
            int adaptation = first ? 8 : 0;
            int length = Math.min(184 - adaptation, remaining);
            int stuffing = 184 - adaptation - length;
            if (stuffing > 0 && adaptation == 0) {
                // a short last packet is filled up with an adaptation field: length byte, flags, 0xFF...
                adaptation = stuffing;
                stuffing = 0;
            }
            byte[] packet = new byte[188];
            java.util.Arrays.fill(packet, (byte) 0xFF);
            packet[0] = 0x47;
            packet[1] = (byte) ((first ? 0x40 : 0x00) | (AUDIO_PID >> 8));
            packet[2] = (byte) AUDIO_PID;
            packet[3] = (byte) ((adaptation > 0 ? 0x30 : 0x10) | counter);
            if (adaptation > 0) {
                packet[4] = (byte) (adaptation - 1 + stuffing);
                if (first) {
                    packet[5] = 0x50; // random access + PCR
                    packet[6] = (byte) (pcrBase >> 25);
                    packet[7] = (byte) (pcrBase >> 17);
                    packet[8] = (byte) (pcrBase >> 9);
                    packet[9] = (byte) (pcrBase >> 1);
                    packet[10] = (byte) (((pcrBase & 1) << 7) | 0x7E);
                    packet[11] = 0x00;
                } else if (adaptation > 1) {
                    packet[5] = 0x00;
                }
            }
            System.arraycopy(pes, offset, packet, 188 - length, length);
            out.writeBytes(packet);
            offset += length;
            counter = (counter + 1) & 0x0F;
        }
    }

    private static int mpegCrc32(byte[] data) {
        int crc = 0xFFFFFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 24;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }

    /** A solid-colour PNG, portrait for posters, 16:9 for everything else. */
    static byte[] png(String name) {
        boolean portrait = name.contains("poster");
        int width = portrait ? 200 : 320;
        int height = portrait ? 300 : 180;
        int rgb = PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
        byte[] raw = new byte[height * (1 + width * 3)];
        int o = 0;
        for (int y = 0; y < height; y++) {
            raw[o++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[o++] = (byte) (rgb >> 16);
                raw[o++] = (byte) (rgb >> 8);
                raw[o++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = {
            (byte) (width >> 24), (byte) (width >> 16), (byte) (width >> 8), (byte) width,
            (byte) (height >> 24), (byte) (height >> 16), (byte) (height >> 8), (byte) height,
            8, 2, 0, 0, 0
        };
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        int length = data.length;
        out.writeBytes(new byte[] {(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length});
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long value = crc.getValue();
        out.writeBytes(new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }
}
