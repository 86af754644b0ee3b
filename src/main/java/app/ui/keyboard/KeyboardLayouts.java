/*
 * Holds four fixed lists of on-screen keys, each a KeyboardInput built from two strings. In almost
 * every key both strings are the same character; the exception is the space key, whose first
 * string differs and whose second is a plain space. The three letter lists each end with that
 * space key and a dash. The digit list holds digits and punctuation instead, with no space or
 * dash. The lists are built once when the class loads and are shared through static fields.
 */
package app.ui.keyboard;

import kotlin.collections.CollectionsKt;

import java.util.List;

import keyboard.model.KeyboardInput;

public final class KeyboardLayouts {
    /**
     * The lists are static, so they can be read without going through this instance.
     */
    public static final KeyboardLayouts INSTANCE = new KeyboardLayouts();
    /**
     * 28 keys: a to z in order, then space and dash.
     */
    public static final List<KeyboardInput> latinLowerKeys = CollectionsKt.listOf(new KeyboardInput[]{new KeyboardInput("a", "a"), new KeyboardInput("b", "b"), new KeyboardInput("c", "c"), new KeyboardInput("d", "d"), new KeyboardInput("e", "e"), new KeyboardInput("f", "f"), new KeyboardInput("g", "g"), new KeyboardInput("h", "h"), new KeyboardInput("i", "i"), new KeyboardInput("j", "j"), new KeyboardInput("k", "k"), new KeyboardInput("l", "l"), new KeyboardInput("m", "m"), new KeyboardInput("n", "n"), new KeyboardInput("o", "o"), new KeyboardInput("p", "p"), new KeyboardInput("q", "q"), new KeyboardInput("r", "r"), new KeyboardInput("s", "s"), new KeyboardInput("t", "t"), new KeyboardInput("u", "u"), new KeyboardInput("v", "v"), new KeyboardInput("w", "w"), new KeyboardInput("x", "x"), new KeyboardInput("y", "y"), new KeyboardInput("z", "z"), new KeyboardInput("\u2423", " "), new KeyboardInput("-", "-")});
    /**
     * Same order and length as latinLowerKeys with capitals, so index i refers to the same
     * position in both lists, e.g. index 2 is c and C.
     */
    public static final List<KeyboardInput> latinUpperKeys = CollectionsKt.listOf(new KeyboardInput[]{new KeyboardInput("A", "A"), new KeyboardInput("B", "B"), new KeyboardInput("C", "C"), new KeyboardInput("D", "D"), new KeyboardInput("E", "E"), new KeyboardInput("F", "F"), new KeyboardInput("G", "G"), new KeyboardInput("H", "H"), new KeyboardInput("I", "I"), new KeyboardInput("J", "J"), new KeyboardInput("K", "K"), new KeyboardInput("L", "L"), new KeyboardInput("M", "M"), new KeyboardInput("N", "N"), new KeyboardInput("O", "O"), new KeyboardInput("P", "P"), new KeyboardInput("Q", "Q"), new KeyboardInput("R", "R"), new KeyboardInput("S", "S"), new KeyboardInput("T", "T"), new KeyboardInput("U", "U"), new KeyboardInput("V", "V"), new KeyboardInput("W", "W"), new KeyboardInput("X", "X"), new KeyboardInput("Y", "Y"), new KeyboardInput("Z", "Z"), new KeyboardInput("\u2423", " "), new KeyboardInput("-", "-")});
    public static final List<KeyboardInput> arabicKeys = CollectionsKt.listOf(new KeyboardInput[]{new KeyboardInput("\u0627", "\u0627"), new KeyboardInput("\u0628", "\u0628"), new KeyboardInput("\u062a", "\u062a"), new KeyboardInput("\u062b", "\u062b"), new KeyboardInput("\u062c", "\u062c"), new KeyboardInput("\u062d", "\u062d"), new KeyboardInput("\u062e", "\u062e"), new KeyboardInput("\u062f", "\u062f"), new KeyboardInput("\u0630", "\u0630"), new KeyboardInput("\u0631", "\u0631"), new KeyboardInput("\u0632", "\u0632"), new KeyboardInput("\u0633", "\u0633"), new KeyboardInput("\u0634", "\u0634"), new KeyboardInput("\u0635", "\u0635"), new KeyboardInput("\u0636", "\u0636"), new KeyboardInput("\u0637", "\u0637"), new KeyboardInput("\u0638", "\u0638"), new KeyboardInput("\u0639", "\u0639"), new KeyboardInput("\u063a", "\u063a"), new KeyboardInput("\u0641", "\u0641"), new KeyboardInput("\u0642", "\u0642"), new KeyboardInput("\u0643", "\u0643"), new KeyboardInput("\u0644", "\u0644"), new KeyboardInput("\u0645", "\u0645"), new KeyboardInput("\u0646", "\u0646"), new KeyboardInput("\u0647", "\u0647"), new KeyboardInput("\u0648", "\u0648"), new KeyboardInput("\u064a", "\u064a"), new KeyboardInput("\u2423", " "), new KeyboardInput("-", "-")});
    /**
     * 19 keys: digits 1 to 9, then 0, followed by nine punctuation marks; the quote and backslash
     * keys are escaped in the Java literals.
     */
    public static final List<KeyboardInput> digitKeys = CollectionsKt.listOf(new KeyboardInput[]{new KeyboardInput("1", "1"), new KeyboardInput("2", "2"), new KeyboardInput("3", "3"), new KeyboardInput("4", "4"), new KeyboardInput("5", "5"), new KeyboardInput("6", "6"), new KeyboardInput("7", "7"), new KeyboardInput("8", "8"), new KeyboardInput("9", "9"), new KeyboardInput("0", "0"), new KeyboardInput("(", "("), new KeyboardInput(")", ")"), new KeyboardInput("\"", "\""), new KeyboardInput("\'", "\'"), new KeyboardInput("\\", "\\"), new KeyboardInput("/", "/"), new KeyboardInput(":", ":"), new KeyboardInput("_", "_"), new KeyboardInput(".", ".")});
}
