/*
 * Abstract base for search screens that inflate the search layout and drive a filter keyboard.
 * setup fills the keyboard's language and genre lists from VodFilters. Restoring view state
 * attaches a text watcher tied to the fragment lifecycle. Subclasses supply the view model and
 * inherit vodSearchLink and shouldReset.
 */
package com.cyleto.ui.vod.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.cyleto.ui.base.BaseFragment
import com.cyleto.ui.base.utils.saved_objects.VodFilters
import com.cyleto.ui.vod.databinding.FragmentSearchBinding
import com.cyleto.zina.keyboard.ui.ZinaKeyboard

abstract class VodSearchBaseFragment<VM : ViewModel> :
    BaseFragment<FragmentSearchBinding, VM>(), ZinaKeyboard.KeyboardWatcher {

    companion object {
        const val SEARCH_LIST_SPAN_COUNT = 5
    }

    override var useSharedViewModel: Boolean = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding
        get() = FragmentSearchBinding::inflate

    protected var vodSearchLink = ""
    /**
     * onCreate sets this to true and setup sets it to false, so it stays true only until the first
     * setup of a newly created fragment.
     */
    protected var shouldReset = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldReset = true
    }

    override fun setup() {
        binding.vodFilterKeyboard.setFilterLists(
            VodFilters.getStringVodLanguageFilter(),
            VodFilters.getStringVodGenreFilter()
        )
        shouldReset = false
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        binding.vodFilterKeyboard.apply {
            addTextWatcherToSearchBox(lifecycle)
        }
    }
}
