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
import app.keyboard.ui.ResetAction
import com.bumptech.glide.Glide
import com.cyleto.ui.live.databinding.FragmentCategorySearchBinding
import com.cyleto.ui.viewmodels.main.MainViewModel
import kotlinx.coroutines.flow.collect

class CategorySearchFragment : BaseHiltFragment<FragmentCategorySearchBinding, CategorySearchViewModel>(){
    override val viewModel: CategorySearchViewModel by viewModels()

    private val mainViewModel : MainViewModel by activityViewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCategorySearchBinding
        get() = FragmentCategorySearchBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once at creation, so categories that arrive later in the main state are not picked
        // up here; null categories become an empty list.
        val categories = mainViewModel.uiState.value.mainResponse.categories?: emptyList()
        // The filtered list starts as the full list, so before any query is typed every category
        // is shown.
        viewModel.updateState(
            viewModel.state.value.copy(
                categories = categories,
                filteredCategories = categories
            )
        )

        // Built in onCreate so the adapter exists before setupView uses it.
        categoryAdapter = CategoryAdapter(
            requestManager = Glide.with(requireContext()),
            onItemClicked = { category ->
                findNavController().navigate(
                    CategoryFragmentDirections.newChannelCategory(
                        category.name,
                        category.download,
                        -1
                    )
                )
            }
        )
    }

    /**
     * Assigned in onCreate; any access before that throws.
     */
    lateinit var categoryAdapter: CategoryAdapter
    override fun setupView() {
        binding.zinaCategorySearchKeyboard.requestFocus()
        val state = viewModel.state.value
        val list = state.categories
        binding.zinaCategorySearchKeyboard.setupList(
            adapter = categoryAdapter,
            layoutManager = LinearLayoutManager(requireContext()),
            withVoiceSearch = true,
            starts = listOf(),
            ends = listOf(),
            backspaceAction = ResetAction,
            filterHandler = CategoryFilterHandler(this)
        )
        // Shows the full list at once; the collector below then replaces it with the filtered list
        // as the state changes.
        categoryAdapter.submitList(list)

        // Show the filtered categories whenever the search state changes
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect{ value ->
                categoryAdapter.submitList(value.filteredCategories)
            }
        }
    }

}
