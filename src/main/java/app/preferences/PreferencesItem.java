/*
 * Value object for a preference row that holds integer name and icon values and a description. The
 * only constructor always sets the description to null. Equality, hashing and text cover all three
 * fields.
 */
package app.preferences;


import kotlin.jvm.internal.Intrinsics;

public final class PreferencesItem {
    public final int name;
    public final int icon;
    public final String description;

    public PreferencesItem(int name, int icon) {
        this.name = name;
        this.icon = icon;
        this.description = null;
    }

    /**
     * Two items are equal when name and icon match and the descriptions are both null or equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferencesItem)) {
            return false;
        }
        PreferencesItem preferenceItem = (PreferencesItem) obj;
        if (this.name == preferenceItem.name && this.icon == preferenceItem.icon && Intrinsics.areEqual(this.description, preferenceItem.description)) {
            return true;
        }
        return false;
    }

    /**
     * Example: name 2, icon 3 and the null description give (2*31+3)*31 + 0 = 2015.
     */
    public final int hashCode() {
        int base = (this.name * 31 + this.icon) * 31;
        String str = this.description;
        return base + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("PreferencesItem(name=");
        builder.append(this.name);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", description=");
        return builder.append(this.description).append(')').toString();
    }
}
