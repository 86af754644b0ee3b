/*
 * An immutable pair of id and name with value equality. Two instances built from equal strings are
 * equal and hash alike, so they can be found in sets, maps and list lookups.
 */
package options;

import java.util.Objects;

/**
 * One choice of a search filter: the id sent to the server and the name shown.
 */
public final class Option {
    public final String id;
    public final String name;

    public Option(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Option)) {
            return false;
        }
        Option option = (Option) other;
        // Objects.equals lets either field be null on both sides.
        return Objects.equals(id, option.id) && Objects.equals(name, option.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
