/*
 * Base fragment for VOD search screens that builds the search layout, feeds a VodAdapter into the
 * filter keyboard and leaves searching and item handling to subclasses. onCreate builds the
 * adapter and registers the fragment as the action event listener. setupView then fills the
 * language and genre pickers from the main response and runs performSearch once the view is
 * started. Server action events adjust the time offset, finish the activity or reset login, and
 * key events are consumed while the result list scrolls.
 */
package com.cyleto.ui.vod.shared.search

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.istar.onlinetv.R
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import vod.VodItem
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.databinding.FragmentSearchBinding
import app.config.ServerTime
import logging.AppLogger
import keyboard.model.LanguageKeyboardFilter
import app.base.BaseFragment
import actions.ActionEventListener
import keyboard.FiltersState
import request.Action
import vod.list.VodAdapter

abstract class SharedVodSearchFragment<VM : ViewModel> : BaseFragment<FragmentSearchBinding, VM>(), ActionEventListener {

    /**
     * Inflates without attaching and adds the view by hand only when attachToRoot is true, so
     * container must be non-null in that case.
     */
    private object SearchBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean,
        ): FragmentSearchBinding {
            val rootView = inflater.inflate(R.layout.fragment_search, container, false)
            if (attachToRoot) {
                container!!.addView(rootView)
            }
            return FragmentSearchBinding.bind(rootView)
        }
    }
    
    /**
     * Created in onCreate and handed to the filter keyboard in setupView, so nothing may read it
     * before onCreate runs.
     */
    lateinit var searchAdapter : VodAdapter
    
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding = SearchBindingInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // glide and onItemClick are read here, so subclass implementations must already be usable
        // when onCreate runs.
        searchAdapter = VodAdapter(glide, onItemClick)
        actionEventListener = this // Set the action event listener
    }

    override fun onActionEvent(event: ActionHeaderEvent) {
        when (event) {
            is ActionHeaderEvent.ChangeTime -> {
                // Offsets accumulate: ChangeTime events of 5 and then -2 raise ServerTime.offset
                // by 3 in total.
                ServerTime.offset += event.time.toLong()
            }
            is ActionHeaderEvent.ContentReload -> {
            }
            is ActionHeaderEvent.ContentStop -> {
            }
            is ActionHeaderEvent.ExitApp -> {
                requireActivity().finish()
            }
            is ActionHeaderEvent.RefreshLogin -> {
                mainViewModel.onEvent(Action.Reset.instance)
            }
        }
    }

    override fun setupView() {
        setupViews()
        // The language and genre pickers list the main response's "vod-language" / "vod-genre" filters.
        val response = mainViewModel.uiState.value.mainResponse
        // Results use a five-column grid, and missing filter lists become empty pickers instead of
        // null.
        binding.vodFilterKeyboard.setupList(
            searchAdapter,
            GridLayoutManager(requireContext(), 5),
            false,
            response.languageFilters.orEmpty().map { LanguageKeyboardFilter(it.name, it.id) },
            response.genreFilters.orEmpty().map { LanguageKeyboardFilter(it.name, it.id) },
            onRetry,
            onFiltersChanged
        )
        // The search pauses while the view is below STARTED and is cancelled when the view
        // lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            performSearch()
        }
    }

    abstract fun setupViews()
    abstract val glide: RequestManager
    abstract val mainViewModel: MainViewModel
    abstract val onItemClick: (VodItem) -> Unit
    abstract val onFiltersChanged: (FiltersState) -> Unit
    /** Run when the result grid reaches its last item. */
    abstract val onRetry: () -> Unit
    abstract suspend fun performSearch()

    /**
     * Base handling runs only while the list is idle, and the method still returns false then.
     * During a scroll it returns true without calling the base handler.
     */
    override fun handleKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        AppLogger.log( "ScrollState = ${binding.vodFilterKeyboard.listViewScrollState != 0}")
         if (binding.vodFilterKeyboard.listViewScrollState == RecyclerView.SCROLL_STATE_IDLE) {

             super.handleKeyEvent(event, activity)
             return false // No interception
         }
            return true
    }
}
