/*
 * Describes one preference action row: a string id, integer name and icon values, an optional
 * Integer description, an ActionState and a mutable enabled flag. A bit mask passed to the
 * constructor swaps in defaults before the fields are stored. equals, hashCode and toString cover
 * all six fields.
 */
package app.preferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceActionItem {
    public final String id;
    public final int name;
    public final int icon;
    public final Integer description;
    public final ActionState type;
    /**
     * enabled is the only field that can change after construction. Because equals and hashCode
     * include it, toggling it changes the item's equality and hash.
     */
    public boolean enabled;

    /**
     * Bit 8 replaces num with null, bit 0x10 replaces type with ActionState.Plain.INSTANCE, and
     * bit 0x20 alone decides enabled, which has no argument of its own. Example: mask 0x30 keeps
     * num, uses Plain and sets enabled to true, while mask 0 keeps both arguments and leaves
     * enabled false. A null type with bit 0x10 clear fails the not-null check.
     */
    public PreferenceActionItem(String id, int i, int i2, Integer num, ActionState type, int mask) {
        // set bits in mask select the default values
        if ((mask & 8) != 0) {
            num = null;
        }
        if ((mask & 0x10) != 0) {
            type = ActionState.Plain.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(type, "type");
        boolean enabled = (mask & 0x20) != 0;
        this.id = id;
        this.name = i;
        this.icon = i2;
        this.description = num;
        this.type = type;
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceActionItem)) {
            return false;
        }
        PreferenceActionItem preferenceActionItem = (PreferenceActionItem) obj;
        return Intrinsics.areEqual(this.id, preferenceActionItem.id) && this.name == preferenceActionItem.name && this.icon == preferenceActionItem.icon && Intrinsics.areEqual(this.description, preferenceActionItem.description) && Intrinsics.areEqual(this.type, preferenceActionItem.type) && this.enabled == preferenceActionItem.enabled;
    }

    /**
     * Uses the same 31-multiplier fold over id, name and icon, then description (0 when null),
     * type, and enabled (1 or 0). Example: id hash 1, name 1, icon 2, a null description, type
     * hash 5 and enabled true give base ((1*31+1)*31+2)*31 = 30814. That becomes (5 + 30814*31)*31
     * + 1 = 29612410. id and type are dereferenced and must be non-null.
     */
    public final int hashCode() {
        int base = ((this.id.hashCode() * 31 + this.name) * 31 + this.icon) * 31;
        Integer num = this.description;
        int hash = (this.type.hashCode() + ((base + (num == null ? 0 : num.hashCode())) * 31)) * 31;
        boolean enabled = this.enabled;
        return hash + (enabled ? 1 : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("PreferenceActionItem(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", enabled=");
        builder.append(this.enabled);
        builder.append(')');
        return builder.toString();
    }
}
