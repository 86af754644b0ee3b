/*
 * Immutable value type for a category record of four strings and four ints. The constructor
 * rejects null strings, which lets hashCode call hashCode on them without checks. Equality
 * compares every field, and the hash folds the fields in declaration order with a multiplier of
 * 31. toString lists the fields in that same order.
 */
package app.model;


import kotlin.jvm.internal.Intrinsics;

public final class Category {
    public final int countStreamOn;
    public final int countTimeShiftOn;
    public final String download;
    public final String icon;
    public final String icon2;
    public final int id;
    public final String name;
    public final int sub;

    public Category(int countStreamOn, int countTimeShiftOn, String download, String icon, String icon2, int id, String name, int sub) {
        // Each check throws at construction, naming the parameter, so no string field is ever null
        // afterwards.
        Intrinsics.checkNotNullParameter(download, "download");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(icon2, "icon2");
        Intrinsics.checkNotNullParameter(name, "name");
        this.countStreamOn = countStreamOn;
        this.countTimeShiftOn = countTimeShiftOn;
        this.download = download;
        this.icon = icon;
        this.icon2 = icon2;
        this.id = id;
        this.name = name;
        this.sub = sub;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        // The ints are compared with == and the strings through areEqual, so two instances built
        // from the same arguments are equal.
        if (this.countStreamOn != category.countStreamOn) {
            return false;
        }
        if (this.countTimeShiftOn != category.countTimeShiftOn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.download, category.download)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, category.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon2, category.icon2)) {
            return false;
        }
        if (this.id != category.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, category.name)) {
            return false;
        }
        return this.sub == category.sub;
    }

    @Override
    public final int hashCode() {
        // The nesting reads inside out as countStreamOn, countTimeShiftOn, download, icon, icon2,
        // id, name, sub, each step multiplying the running value by 31 and adding the next field.
        // For example, countStreamOn 1 and countTimeShiftOn 2 give 33 before download folds in.
        // Overflow wraps as in any Java int arithmetic, and equal objects still hash alike.
        return ((this.name).hashCode() + (((this.icon2).hashCode() + ((this.icon).hashCode() + ((this.download).hashCode() + ((this.countStreamOn * 31) + this.countTimeShiftOn) * 31) * 31) * 31) * 31 + this.id) * 31) * 31 + this.sub;
    }

    @Override
    public final String toString() {
        // Field order here matches the constructor parameter order.
        StringBuilder builder = new StringBuilder("Category(countStreamOn=");
        builder.append(this.countStreamOn);
        builder.append(", countTimeShiftOn=");
        builder.append(this.countTimeShiftOn);
        builder.append(", download=");
        builder.append(this.download);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", icon2=");
        builder.append(this.icon2);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", sub=");
        return builder.append(this.sub).append(')').toString();
    }
}
