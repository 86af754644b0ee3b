/*
 * Immutable value type holding a flag string, an int id and a language name. The constructor
 * rejects a null flag or language name. equals, hashCode and toString each use all three fields.
 */
package app.model;


import kotlin.jvm.internal.Intrinsics;

public final class SubCategory {
    public final String flag;
    public final int id;
    public final String languageName;

    public SubCategory(String flag, int id, String languageName) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        Intrinsics.checkNotNullParameter(languageName, "languageName");
        this.flag = flag;
        this.id = id;
        this.languageName = languageName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubCategory)) {
            return false;
        }
        SubCategory subCategory = (SubCategory) obj;
        if (!Intrinsics.areEqual(this.flag, subCategory.flag)) {
            return false;
        }
        // The && short-circuits, so languageName is compared only when the ids match.
        return this.id == subCategory.id && Intrinsics.areEqual(this.languageName, subCategory.languageName);
    }

    @Override
    public final int hashCode() {
        // The flag hash is multiplied by 31 and id added, then that total is multiplied by 31 and
        // the languageName hash added. For example, a flag hash of 2 and an id of 3 give 2015 plus
        // the languageName hash.
        return this.languageName.hashCode() + ((this.flag.hashCode() * 31) + this.id) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SubCategory(flag=");
        builder.append(this.flag);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", languageName=");
        return builder.append(this.languageName).append(')').toString();
    }
}
