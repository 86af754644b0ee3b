/*
 * Holds one shared filter. LanguageKeyboardFilter compares by name and value, so any equal
 * instance matches NONE.
 */
package filter;

import keyboard.model.LanguageKeyboardFilter;

/**
 * The language / genre selection of a keyboard search before any spinner entry is chosen.
 */
public final class KeyboardFilterDefaults {
    public static final LanguageKeyboardFilter NONE = new LanguageKeyboardFilter("", "");

    private KeyboardFilterDefaults() {
    }
}
