/*
 * Applies a new filter state from the search keyboard to the category search view model. If the
 * filters differ from those stored, it saves them. It then keeps the categories whose name
 * contains the query, ignoring case, and sorts them by name when sorting is on. The result becomes
 * the filtered list. The state flow is written twice, first with the new filters and then with the
 * new filtered list.
 */
package app.category.search;

import com.cyleto.ui.live.category.search.CategorySearchFragment;
import com.cyleto.ui.live.category.search.CategorySearchViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

import app.model.Category;
import keyboard.FiltersState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryFilterHandler extends Lambda<Unit> implements Function1<FiltersState, Unit> {
    public final CategorySearchFragment fragment;

    public CategoryFilterHandler(CategorySearchFragment categorySearchFragment) {
        // Passes arity 1 to the Kotlin lambda base, matching its single FiltersState argument.
        super(1);
        this.fragment = categorySearchFragment;
    }

    @Override
    public final Unit invoke(FiltersState filtersState) {
        FiltersState filtersState2 = filtersState;
        Intrinsics.checkNotNullParameter(filtersState2, "filtersState");
        // Identical filters return early, so repeated keyboard events do not refilter or emit
        // state.
        if (!Intrinsics.areEqual(filtersState2, ((CategorySearchState) this.fragment.getViewModel2().state.getValue()).filtersState)) {
            final CategorySearchViewModel viewModel2 = this.fragment.getViewModel2();
            viewModel2.getClass();
            MutableStateFlow<CategorySearchState> mutableState = viewModel2._state;
            // Mask 6 sets bits 2 and 4, keeping both lists and replacing only filtersState;
            // observers briefly see the new filters with the old filtered list.
            mutableState.setValue(CategorySearchState.copy$default((CategorySearchState) mutableState.getValue(), filtersState2, null, null, 6));
            Iterable iterable = ((CategorySearchState) viewModel2._state.getValue()).categories;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                // The match ignores case, so a query of "new" keeps a category named "News".
                if (kotlin.text.StringsKt.contains(((Category) obj).name, filtersState2.query, true)) {
                    arrayList.add(obj);
                }
            }
            // Sorting builds a new list with the name comparator; otherwise the filtered items
            // keep their source order.
            final List filtered = filtersState2.isSorted
                    ? CollectionsKt.sortedWith(arrayList, new CategoryNameComparator()) : arrayList;
            // Mask 3 keeps filtersState and categories and replaces only filteredCategories.
            viewModel2._state.setValue(CategorySearchState.copy$default((CategorySearchState) viewModel2._state.getValue(), null, null, filtered, 3));
        }
        return Unit.INSTANCE;
    }
}
