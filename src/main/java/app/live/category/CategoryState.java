/*
 * Holds the category screen state as a category list and a subcategory list, and makes changed
 * copies through copy$default. The update jobs read the current state, copy it with one list
 * swapped, and write the copy back. Every change therefore yields a new instance, and equality
 * compares list contents.
 */
package app.live.category;

import kotlin.collections.EmptyList;

import java.util.List;

import app.model.Category;
import app.model.SubCategory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class CategoryState {
    public final List<Category> categories;
    public final List<SubCategory> subCategories;

    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryState(categories=");
        sb.append(this.categories);
        sb.append(", subCategories=");
        sb.append(this.subCategories);
        sb.append(')');
        return sb.toString();
    }

    public CategoryState() {
        this(null, null, 3, null);
    }

    // The arguments are ignored: both lists start as the same empty list
    public CategoryState(List categories, List subCategories, int i, DefaultConstructorMarker marker) {
        EmptyList empty = EmptyList.INSTANCE;
        this.categories = empty;
        // The cast works because the empty list holds no elements, so one instance can stand for
        // an empty list of either type.
        this.subCategories = (List<SubCategory>) (List) this.categories;
    }

    public CategoryState(List<Category> categories, List<SubCategory> subCategories) {
        this.categories = categories;
        this.subCategories = subCategories;
    }

    /**
     * Bit 1 of the mask keeps the current categories and bit 2 keeps the current subCategories;
     * e.g. mask 2 takes the passed categories and keeps subCategories. Both resulting lists must
     * be non-null or checkNotNullParameter throws.
     */
    public static CategoryState copy$default(CategoryState categoryState, List list, List list2, int i) {
        if ((i & 1) != 0) {
            list = categoryState.categories;
        }
        if ((i & 2) != 0) {
            list2 = categoryState.subCategories;
        }
        categoryState.getClass();
        Intrinsics.checkNotNullParameter(list, "categories");
        Intrinsics.checkNotNullParameter(list2, "subCategories");
        return new CategoryState(list, list2);
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryState)) {
            return false;
        }
        CategoryState other = (CategoryState) o;
        if (!Intrinsics.areEqual(this.categories, other.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subCategories, other.subCategories)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.subCategories.hashCode() + (this.categories.hashCode() * 31);
    }
}
