/*
 * Lets the user search the categories held by the activity-scoped MainViewModel. onCreate seeds
 * this fragment's view model with those categories and builds the adapter. Clicking a row opens
 * the channels screen. setupView attaches the adapter to the keyboard search view, shows the list,
 * then redraws it with filteredCategories on every state change. setupView depends on
 * categoryAdapter having been assigned in onCreate.
 */
package com.cyleto.ui.live.category.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.search.BaseHiltFragment
import app.category.search.CategoryAdapter
import app.category.search.CategoryFilterHandler
import app.category.search.CategorySearchState
import app.keyboard.ui.ResetAction
import com.bumptech.glide.Glide
import com.cyleto.ui.live.databinding.FragmentCategorySearchBinding
import com.cyleto.ui.viewmodels.main.MainViewModel
import kotlinx.coroutines.flow.collect

class CategorySearchFragment : BaseHiltFragment<FragmentCategorySearchBinding, CategorySearchViewModel>(){
    val viewModel2: CategorySearchViewModel by viewModels()
    override fun getViewModel(): CategorySearchViewModel = viewModel2

    private val mainViewModel : MainViewModel by activityViewModels()
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCategorySearchBinding
        = FragmentCategorySearchBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null category list from the main response becomes an empty list, so the search starts
        // empty instead of failing.
        val categories = mainViewModel.uiState.value.mainResponse.categories?: emptyList()
        // The current filtersState is kept and only the lists are replaced; both start as the same
        // full list, so nothing is filtered out yet.
        viewModel2.updateState(
            CategorySearchState(
                viewModel2.state.value.filtersState,
                categories,
                categories
            )
        )

        // Each click navigates with the category's name and download value, passing -1 as the
        // third argument.
        categoryAdapter = CategoryAdapter(
            Glide.with(requireContext()),
            { category ->
                findNavController().navigate(
                    CategorySearchFragmentDirections.actionCategorySearchFragmentToChannelsFragment(
                        category.name,
                        category.download,
                        -1
                    )
                )
            }
        )
    }

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var categoryAdapter: CategoryAdapter
    override fun setupView() {
        binding.zinaCategorySearchKeyboard.requestFocus()
        val state = viewModel2.state.value
        val list = state.categories
        binding.zinaCategorySearchKeyboard.setupList(
            categoryAdapter,
            LinearLayoutManager(requireContext()),
            true,
            listOf(),
            listOf(),
            ResetAction.INSTANCE,
            CategoryFilterHandler(this)
        )
        // Shows the full list at once; the collector below then replaces it with
        // filteredCategories.
        categoryAdapter.submitList(list)

        // Show the filtered categories whenever the search state changes
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Under launchWhenStarted, collection is suspended below STARTED and cancelled when
            // the view lifecycle is destroyed.
            viewModel2.state.collect{ value ->
                categoryAdapter.submitList(value.filteredCategories)
            }
        }
    }

}
