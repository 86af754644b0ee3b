/*
 * Holds the category screen's fragment-side snapshot: a category list, a subcategory list and a
 * flag for an extra entry. Equality and hashing cover all three, so two snapshots match only when
 * both lists and the flag agree.
 */
package app.live.category;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.model.Category;
import app.model.SubCategory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryFragmentState {
    public final List<Category> categories;
    public final List<SubCategory> subCategories;

    /**
     * Marks whether an extra entry has been added; every instance built by the constructors shown
     * has it false.
     */
    public final boolean isExtraAdded;

    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryFragmentState(categories=");
        sb.append(this.categories);
        sb.append(", subCategories=");
        sb.append(this.subCategories);
        sb.append(", isExtraAdded=");
        sb.append(this.isExtraAdded);
        sb.append(')');
        return sb.toString();
    }

    public CategoryFragmentState() {
        this(null, null, false, 7, null);
    }

    // The arguments are ignored: every state starts empty and without the extra entry
    public CategoryFragmentState(List categories, List subCategories, boolean isExtraAdded, int i, DefaultConstructorMarker marker) {
        // categories gets a fresh ArrayList for each instance, while subCategories gets the
        // library's shared empty list.
        ArrayList<Category> emptyCategories = new ArrayList<>();
        List<SubCategory> emptySubCategories = CollectionsKt.emptyList();
        this.categories = emptyCategories;
        this.subCategories = emptySubCategories;
        this.isExtraAdded = false;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryFragmentState)) {
            return false;
        }
        CategoryFragmentState other = (CategoryFragmentState) o;
        if (!Intrinsics.areEqual(this.categories, other.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subCategories, other.subCategories)) {
            return false;
        }
        return this.isExtraAdded == other.isExtraAdded;
    }

    public final int hashCode() {
        // Standard 31-multiplier mix of categories, then subCategories, then the flag as 1 or 0;
        // e.g. list hashes 2 and 5 with the flag set give (5 + 2*31)*31 + 1 = 2078.
        return ((this.subCategories.hashCode() + (this.categories.hashCode() * 31)) * 31) + (this.isExtraAdded ? 1 : 0);
    }


}
