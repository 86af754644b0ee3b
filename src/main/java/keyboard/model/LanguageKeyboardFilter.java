/*
 * An immutable pair that compares, hashes and prints by both name and value. Two entries with the
 * same name and value are interchangeable as map keys or in lists searched with equals.
 */
package keyboard.model;

import java.util.Objects;

/**
 * An entry of the keyboard's language or genre spinner: the name it shows and the value it stands for.
 */
public final class LanguageKeyboardFilter {
    public final String name;
    public final String value;

    public LanguageKeyboardFilter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and other types before the cast.
        if (!(other instanceof LanguageKeyboardFilter)) {
            return false;
        }
        LanguageKeyboardFilter filter = (LanguageKeyboardFilter) other;
        return Objects.equals(name, filter.name) && Objects.equals(value, filter.value);
    }

    @Override
    public int hashCode() {
        // Objects.hash tolerates null fields, so a filter with a null name still hashes.
        return Objects.hash(name, value);
    }

    @Override
    public String toString() {
        return "LanguageKeyboardFilter(name=" + name + ", value=" + value + ')';
    }
}
