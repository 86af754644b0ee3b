/*
 * Forwards each emitted category state's sub-category list to the fragment's adapter, replacing
 * what it shows.
 */
package app.subcategory

import app.live.category.CategoryState
import kotlinx.coroutines.flow.FlowCollector

class SubCategoryCollector(
    private val fragment: InjectableFragment,
) : FlowCollector<CategoryState> {

    override suspend fun emit(value: CategoryState) {
        fragment.subCategoryAdapter.submitList(value.subCategories)
    }
}
