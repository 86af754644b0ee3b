/*
 * Shows the live categories as a snapping grid and routes remote-control keys for that screen.
 * Category data flows from the activity-scoped MainViewModel's uiState into the fragment-scoped
 * CategoryViewModel, whose state feeds the adapter, and both collectors run on the view lifecycle.
 * Picking a category either navigates straight to the category screen or opens the sub-category
 * dialog, whose choice then navigates. Digit keys go through a DigitKeyEventHandler, F3 opens
 * search, and every other key goes back to the activity.
 */
package com.cyleto.ui.live.category.zeeko

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import app.category.ui.CategoryAdapter
import app.category.ui.DismissDialogListener
import app.category.ui.InjectableCategoryFragment
import app.category.ui.SettingsDialogClickListener
import app.input.DigitKeyEventHandler
import app.keys.KeyDispatchGuard
import app.live.category.CategoryAction
import app.navigation.ViewAnimations
import app.subcategory.InjectableFragment
import ui.dialog.ActionClickListener
import com.bumptech.glide.Glide
import com.cyleto.ui.base.utils.layout_manager.GridCategoryLayoutManager
import com.cyleto.ui.live.category.CategoryViewModel
import com.cyleto.ui.live.databinding.FragmentZeekoCategoryBinding
import com.cyleto.ui.viewmodels.main.MainViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ZeekoCategoryFragment : InjectableCategoryFragment<FragmentZeekoCategoryBinding, MainViewModel>() {

    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Assigned in setupView, but the adapter's click callback built in onCreate reads it, so
     * sub-category clicks rely on setupView having run.
     */
    private lateinit var subCategoryDialog: InjectableFragment

    private val mainViewModel: MainViewModel by activityViewModels()
    private val categoryViewModel: CategoryViewModel by viewModels()

    private lateinit var digitKeyEventHandler: DigitKeyEventHandler

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> FragmentZeekoCategoryBinding
        get() = FragmentZeekoCategoryBinding::inflate

    /**
     * Returns true for F3 and digit keys, which this fragment consumes, and false for anything it
     * hands back to the activity.
     */
    override fun handleKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_F3 -> binding.categorySearch.performClick()
            // Each digit's display label goes to the handler, which calls back with a code; only
            // code 6699 triggers anything.
            KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_1,
            KeyEvent.KEYCODE_2,
            KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_8,
            KeyEvent.KEYCODE_9,
            -> digitKeyEventHandler.handle(event.displayLabel) { digitCode ->
                if (digitCode == 6699) {
                    // Asks for confirmation before SettingsDialogClickListener acts; "No" just
                    // dismisses.
                    AlertDialog.Builder(requireContext())
                        .setTitle("Adult mode")
                        .setMessage("Do you want to enter adult mode?")
                        .setPositiveButton("Yes", SettingsDialogClickListener(this, 0))
                        .setNegativeButton("No", DismissDialogListener)
                        .create()
                        .show()
                }
            }

            else -> {
                // Hand the key back to the activity, flagged as a re-dispatched event
                KeyDispatchGuard.isDispatching = true
                activity.dispatchKeyEvent(event)
                // The flag is cleared right after the synchronous dispatch, so only keys re-sent
                // from here are seen as flagged.
                KeyDispatchGuard.isDispatching = false
                return false
            }
        }
        return true
    }

    override fun setupView() {
        digitKeyEventHandler = DigitKeyEventHandler(lifecycleScope)

        // If no category is selected, a sub-category tap does nothing and the dialog stays open.
        subCategoryDialog = InjectableFragment(categoryViewModel) { subCategory ->
            categoryViewModel.selected?.let { category ->
                // The "All" sub-category is passed as -1 (no sub-category filter)
                val subId = if (subCategory.languageName.equals("All", ignoreCase = true)) -1 else subCategory.id
                // For example, a sub-category named "all" navigates with id -1, while any other
                // name passes its own id.
                val action = ViewAnimations.toCategoryDirections(subCategory.languageName, category.download, subId)
                findNavController().navigate(action)
                subCategoryDialog.dismiss()
            }
        }

        binding.categoriesList.layoutManager = GridCategoryLayoutManager(requireContext())
        // categoryAdapter is created in onCreate, so it must exist before this line runs.
        binding.categoriesList.adapter = categoryAdapter
        LinearSnapHelper().attachToRecyclerView(binding.categoriesList)

        binding.categorySearch.setOnClickListener(ActionClickListener(this, 1))
        // Sub-categories are read once from the current uiState snapshot; later uiState changes do
        // not update them here.
        categoryViewModel.handleEvent(
            CategoryAction.SetSubCategories(
                mainViewModel.uiState.value.mainResponse.subCategories ?: emptyList(),
            ),
        )

        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel
                .uiState
                .collectLatest {
                    val state = categoryViewModel.state.value
                    val categories = it.mainResponse.categories ?: emptyList()
                    // Null categories count as an empty list, and SetCategories is sent only when
                    // the list differs from what the view model already holds.
                    if (state.categories != categories) {
                        categoryViewModel.handleEvent(
                            CategoryAction.SetCategories(it.mainResponse.categories ?: emptyList()),
                        )
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            categoryViewModel
                .state
                .collect {
                    // Every emitted state is pushed to the adapter, which receives the full
                    // category list each time.
                    categoryAdapter.submitList(it.categories)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryAdapter = CategoryAdapter(Glide.with(requireContext())) {
            // Categories with sub == 1 open the sub-category dialog; any other value navigates
            // directly with no sub-category filter.
            if (it.sub == 1) {
                subCategoryDialog.show(requireActivity().supportFragmentManager, it)
            } else {
                val action = ViewAnimations.toCategoryDirections(it.name, it.download, -1)
                findNavController().navigate(action)
            }
        }
    }
}
