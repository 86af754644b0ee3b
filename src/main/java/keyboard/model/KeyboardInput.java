/*
 * An immutable key value whose equals, hashCode and toString all use both label and value. Null
 * fields are allowed, since Objects.equals and Objects.hash accept them.
 */
package keyboard.model;

import java.util.Objects;

/**
 * One key of the on-screen keyboard: the label it shows and the text it appends to the query.
 */
public final class KeyboardInput {
    public final String label;
    public final String value;

    public KeyboardInput(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof KeyboardInput)) {
            return false;
        }
        KeyboardInput input = (KeyboardInput) other;
        return Objects.equals(label, input.label) && Objects.equals(value, input.value);
    }

    @Override
    public int hashCode() {
        // Equal inputs hash alike, so instances work as set members and map keys.
        return Objects.hash(label, value);
    }

    @Override
    public String toString() {
        return "KeyboardInput(label=" + label + ", value=" + value + ')';
    }
}
