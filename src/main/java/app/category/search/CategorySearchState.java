/*
 * Holds an immutable snapshot of the category search screen: the current filters, the full
 * category list and the filtered subset that is shown. copy$default builds changed copies. Its bit
 * mask picks which fields keep their current values. equals and hashCode cover all three fields,
 * so a state holder can tell whether a new snapshot differs from the old one.
 */
package app.category.search;

import java.util.List;

import app.model.Category;
import keyboard.FiltersState;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySearchState {

    public final FiltersState filtersState;

    public final List<Category> categories;

    public final List<Category> filteredCategories;

    /**
     * All three arguments are checked for null and rejected when null.
     */
    public CategorySearchState(FiltersState filtersState, List<Category> categories, List<Category> filteredCategories) {
        Intrinsics.checkNotNullParameter(filtersState, "filtersState");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(filteredCategories, "filteredCategories");
        this.filtersState = filtersState;
        this.categories = categories;
        this.filteredCategories = filteredCategories;
    }

    public CategorySearchState() {
        // The starting state has no categories and an empty filtered list, with FiltersState built
        // through its own defaults.
        this(new FiltersState(false, null, null, null, 15, null), EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    /**
     * Bit 1 keeps filtersState, bit 2 keeps categories and bit 4 keeps filteredCategories; for
     * example, i = 6 keeps both lists and takes the passed filtersState.
     */
    public static CategorySearchState copy$default(CategorySearchState categorySearchState, FiltersState filtersState, List categories, List filteredCategories, int i) {
        if ((i & 1) != 0) {
            filtersState = categorySearchState.filtersState;
        }
        if ((i & 2) != 0) {
            categories = categorySearchState.categories;
        }
        if ((i & 4) != 0) {
            filteredCategories = categorySearchState.filteredCategories;
        }
        categorySearchState.getClass();
        // A cleared bit with a null argument fails here, because the new snapshot still needs all
        // three fields.
        Intrinsics.checkNotNullParameter(filtersState, "filtersState");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(filteredCategories, "filteredCategories");
        return new CategorySearchState(filtersState, categories, filteredCategories);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategorySearchState)) {
            return false;
        }
        CategorySearchState categorySearchState = (CategorySearchState) other;
        if (!Intrinsics.areEqual(this.filtersState, categorySearchState.filtersState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, categorySearchState.categories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filteredCategories, categorySearchState.filteredCategories)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Expands to (filtersState·31 + categories)·31 + filteredCategories, the usual
        // 31-multiplier chain over the same fields that equals compares.
        return this.filteredCategories.hashCode() + ((this.categories.hashCode() + (this.filtersState.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CategorySearchFragmentState(filtersState=");
        builder.append(this.filtersState);
        builder.append(", categories=");
        builder.append(this.categories);
        builder.append(", filteredCategories=");
        builder.append(this.filteredCategories);
        builder.append(')');
        return builder.toString();
    }
}
