package app.model;

import androidx.lifecycle.u_2;

import uf.i_2;

/**
 * Equality and hash use flag, id and languageName together.
 */
public final class SubCategory {
    public final String flag;
    public final int id;
    public final String languageName;

    public SubCategory(String flag, int id, String languageName) {
        // Both strings are null-checked up front, which lets hashCode call hashCode on them
        // directly.
        i_2.f(flag, "flag");
        i_2.f(languageName, "languageName");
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
        if (!i_2.a(this.flag, subCategory.flag)) {
            return false;
        }
        return this.id == subCategory.id && i_2.a(this.languageName, subCategory.languageName);
    }

    @Override
    public final int hashCode() {
        // Order is flag, then id, then languageName, each step multiplied by 31.
        return this.languageName.hashCode() + ((this.flag.hashCode() * 31) + this.id) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.a_2.a("SubCategory(flag=");
        builder.append(this.flag);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", languageName=");
        return u_2.a(builder, this.languageName, ')');
    }
}
