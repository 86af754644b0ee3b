/*
 * Shows the main response's categories as a focusable grid and handles remote keys. The
 * activity-wide MainViewModel supplies categories and sub-categories, which are pushed into this
 * screen's own CategoryViewModel, whose state feeds the adapter. The adapter is built in onCreate
 * because setupView attaches it. setupView creates the digit handler and the sub-category dialog,
 * which key handling and tile picks use later. After each list update the grid scrolls to
 * initialIndex and focuses it, unless the grid already holds focus.
 */
package com.cyleto.ui.live.category.zina

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import app.cyronix.category.DialogConfirmListener
import app.cyronix.category.DismissDialogListener
import app.cyronix.category.ZinaBaseFragment
import app.cyronix.category.ZinaCategoryAdapter
import app.live.category.CategoryAction
import app.model.Category
import app.media.ViewAnimations
import app.subcategory.InjectableFragment
import app.ui.keyevent.DigitKeyEventHandler
import com.bumptech.glide.Glide
import com.istar.onlinetv.R
import com.cyleto.ui.base.utils.layout_manager.GridCategoryLayoutManager
import com.cyleto.ui.live.category.CategoryViewModel
import com.cyleto.ui.live.databinding.FragmentCategoryBinding
import com.cyleto.ui.viewmodels.main.MainViewModel
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The live home (`zinaCategoryFragment`): the categories of the main response as a grid of tiles;
 * a tile opens its channels, or the language dialog when the category has sub-categories; F3 or
 * the search button opens the category search; typing 6699 asks for the adult category.
 * Same screen as ZeekoCategoryFragment / the older CategoryFragment.
 */
class ZinaCategoryFragment : ZinaBaseFragment<FragmentCategoryBinding, MainViewModel>() {

    companion object {
        /** The grid position focused first. */
        @JvmField
        var initialIndex = 0

        /** The code typed on the remote that asks for the adult category. */
        const val ADULT_CODE = 6699
    }

    lateinit var categoryAdapter: ZinaCategoryAdapter
    /**
     * Built in setupView. Its callback navigates to the channels of categoryViewModel.selected,
     * then dismisses itself.
     */
    lateinit var subCategoryDialog: InjectableFragment

    private val sharedViewModel: MainViewModel by activityViewModels()
    private val categoryViewModel: CategoryViewModel by viewModels()

    /**
     * Created in setupView. Because it is lateinit, handleKeyEvent throws if a digit arrives
     * before setupView has run.
     */
    private lateinit var digitKeyEventHandler: DigitKeyEventHandler

    /**
     * Returns the same activity-scoped instance as getViewModel.
     */
    fun getMainViewModel(): MainViewModel = sharedViewModel

    override fun getViewModel(): MainViewModel = sharedViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCategoryBinding =
        FragmentCategoryBinding::inflate

    /**
     * Returns true for F3 and the digit keys, marking them consumed; only the else branch hands a
     * key on.
     */
    override fun handleKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_F3 -> binding.categorySearch.performClick()
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 ->
                digitKeyEventHandler.onDigitPressed(event.displayLabel) { digitCode ->
                    if (digitCode == ADULT_CODE) {
                        // Shown only when the digit handler reports the collected code as
                        // ADULT_CODE. Yes goes to DialogConfirmListener with this fragment, and No
                        // goes to the shared dismiss listener.
                        AlertDialog.Builder(requireContext())
                            .setTitle("Adult mode")
                            .setMessage("Do you want to enter adult mode?")
                            .setPositiveButton("Yes", DialogConfirmListener(this))
                            .setNegativeButton("No", DismissDialogListener.INSTANCE)
                            .create()
                            .show()
                    }
                }

            // Hand the key back to the activity, flagged as a re-dispatched event
            else -> return super.handleKeyEvent(event, activity)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate because setupView attaches it to the list.
        // The graph injects nothing into this screen, so it takes its own request manager.
        @Suppress("UNCHECKED_CAST")
        categoryAdapter = ZinaCategoryAdapter(Glide.with(this), CategoryClickHandler(this) as (Category) -> Unit)
    }

    /**
     * Sub-categories are read once here, from the main response's current value, while categories
     * are followed by the collector below.
     */
    override fun setupView() {
        digitKeyEventHandler = DigitKeyEventHandler(lifecycleScope)

        // The callback acts only while categoryViewModel.selected is set. With nothing selected, a
        // pick does nothing and the dialog stays open.
        subCategoryDialog = InjectableFragment(categoryViewModel) { subCategory ->
            categoryViewModel.selected?.let { category ->
                // The "All" sub-category is passed as -1 (no sub-category filter)
                val subId = if (subCategory.languageName.equals("All", ignoreCase = true)) -1 else subCategory.id
                // For example, a sub-category with id 7 named English navigates with subId 7,
                // while one named all or ALL navigates with -1.
                findNavController().navigate(
                    ViewAnimations.channelsDirection(subCategory.languageName, category.download, subId)
                )
                subCategoryDialog.dismiss()
            }
        }

        binding.categoriesList.layoutManager = GridCategoryLayoutManager(requireContext())
        binding.categoriesList.adapter = categoryAdapter
        // Snaps the nearest tile into alignment when a scroll or fling stops.
        LinearSnapHelper().attachToRecyclerView(binding.categoriesList)

        // Same body as the merged FragmentClickListener's case 1.
        binding.categorySearch.setOnClickListener {
            findNavController().navigate(R.id.action_categoryFragment_to_categorySearchFragment)
        }
        // A null sub-category list becomes empty, so the view model never receives null here.
        categoryViewModel.handleEvent(
            CategoryAction.SetSubCategories(sharedViewModel.uiState.value.mainResponse.subCategories ?: emptyList())
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished block when a newer state arrives. The equality
            // check stops SetCategories from being resent when other parts of uiState change.
            sharedViewModel.uiState.collectLatest {
                // A main response without categories yields an empty grid rather than null.
                val categories = it.mainResponse.categories ?: emptyList()
                if (categoryViewModel.state.value.categories != categories) {
                    categoryViewModel.handleEvent(CategoryAction.SetCategories(categories))
                }
            }
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            categoryViewModel.state.collect {
                // The commit callback runs after the new list is applied, so the rows it scrolls
                // to belong to the current list.
                categoryAdapter.submitList(it.categories) {
                    // Skips an empty list, and never pulls focus away once the user is inside the
                    // grid.
                    if (it.categories.isNotEmpty() && !binding.categoriesList.hasFocus()) {
                        binding.categoriesList.scrollToPosition(initialIndex)
                        // Posted so the layout after scrollToPosition can run first. Before it,
                        // findViewByPosition may return null and nothing gets focus.
                        binding.categoriesList.post {
                            binding.categoriesList.layoutManager?.findViewByPosition(initialIndex)?.requestFocus()
                        }
                    }
                }
            }
        }
    }
}
