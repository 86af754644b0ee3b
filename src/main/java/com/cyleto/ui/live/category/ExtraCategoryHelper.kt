/*
 * Collects digits typed on the category screen and, once typing pauses, compares the buffered
 * string with a fixed code. On a match it appends the extra category from AppConstants to the view
 * model and tells the adapter about the new row. Each call cancels the pending job and launches a
 * new one, so only the last job of a quick burst reaches the comparison. The buffer is shared
 * across calls and cleared after every check.
 */
package com.cyleto.ui.live.category

import com.cyleto.domain.model.live.Category
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import com.cyleto.ui.live.viewmodels.CategoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExtraCategoryHelper(
    private val categoryAdapter: CategoryAdapter,
    private val viewModel: CategoryViewModel,
    private val coroutineScope: CoroutineScope
) {

    companion object {
        private const val EXTRA_CATEGORY_NUMBER = "6699"
        /**
         * Milliseconds of silence after the latest digit before the buffer is checked.
         */
        private const val EXTRA_NUMBER_DURATION: Long = 1500
    }

    private var extraCategoryJob: Job? = null

    private var currentNumberEntry = ""

    // Appends the digit and, once no further input arrives within the delay, checks for the unlock sequence.
    fun checkNumberEntry(numberEntry: String) {

        // Cancelling the previous job restarts the countdown. Its digit stays in the buffer
        // because it was appended before that job's delay.
        extraCategoryJob?.cancel()

        extraCategoryJob = coroutineScope.launch {
            // Digits build up across calls until input pauses; the buffer is then cleared whether
            // or not it matched.
            currentNumberEntry += numberEntry
            delay(EXTRA_NUMBER_DURATION)

            if (currentNumberEntry == EXTRA_CATEGORY_NUMBER) {
                handleItemAddition()
            } else {
                currentNumberEntry = ""
            }

        }
    }

    private fun handleItemAddition() {
        // The buffer is cleared before the guard, so entering the code again starts from empty
        // even if the extra category is already present.
        currentNumberEntry = ""
        // This guard stops repeated matches from adding the extra category a second time.
        if (viewModel.isExtraAdded()) {
            return
        }
        addExtra()
    }

    private fun addExtra() {
        coroutineScope.launch {
            requestExtraCategoryFromViewModel()
        }
    }

    private fun requestExtraCategoryFromViewModel() {
        val extraCategory = AppConstants.extraCategory
        // When no extra category is set, nothing is added and the adapter is not notified.
        if (extraCategory != null) {
            viewModel.add(extraCategory)

            // Reports the last index after the add, so the adapter treats the new category as one
            // row inserted at the end of the list.
            categoryAdapter.notifyItemInserted(
                viewModel.categories.value.size.minus(1)
            )
        }
    }

}
