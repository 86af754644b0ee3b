/*
 * A plain holder of two final strings with no equals or hashCode of its own. Two holders with the
 * same strings are therefore not equal.
 */
package local;

/**
 * A keyboard filter (name, value) as kept locally; ViewAnimations.toLocalItem / toKeyboardFilters
 * convert it from and to keyboard.model.LanguageKeyboardFilter.
 */
public final class LocalKeyboardFilter {
    public final String first;
    public final String second;

    public LocalKeyboardFilter(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
