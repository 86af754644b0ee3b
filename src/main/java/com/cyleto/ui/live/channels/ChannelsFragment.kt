/*
 * Lists and plays the channels of one category. onCreate asks ChannelsViewModel for the channels
 * at args.channelsUrl, and setupView builds the shared BaseChannelsFragmentHelper plus the
 * number-entry and key helpers over the binding. Each Idle state is filtered by sub-category, then
 * handed to newly built list, menu, type and search helpers. Keys go to
 * ChannelFragmentKeyEventHelper once it exists, and back presses act on baseHelper's
 * fragmentState. Two ChannelsAdapter instances are kept, one for the channel list and one for
 * search results.
 */
package com.cyleto.ui.live.channels

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Channel
import app.state.LoadState
import app.text.TextHolder
import com.bumptech.glide.RequestManager
import com.cyleto.ui.base.utils.saved_objects.LivePreSavedObject
import com.cyleto.ui.live.channels.helpers.BaseChannelsFragmentHelper
import com.cyleto.ui.live.channels.helpers.ChannelFragmentKeyEventHelper
import com.cyleto.ui.live.channels.helpers.ChannelListHelper
import com.cyleto.ui.live.channels.helpers.MenuHelper
import com.cyleto.ui.live.channels.helpers.SearchHelper
import com.cyleto.ui.live.channels.helpers.SkipToNumberHelper
import com.cyleto.ui.live.channels.helpers.TypeHelper
import com.cyleto.ui.live.channels.menu.MenuAdapter
import com.cyleto.ui.live.channels.menu.MenuSource
import com.cyleto.ui.live.channels.player.ExoPlayerInstance
import com.cyleto.ui.live.channels.type.ChannelTypeAdapter
import com.cyleto.ui.live.databinding.FragmentChannlesBinding
import com.cyleto.ui.live.utils.ChannelsFragmentState
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel
import com.cyleto.ui.viewmodels.main.MainViewModel
import kotlinx.coroutines.launch
import request.Action

/**
 * The live channels screen: the channel list of one category (sorted by order) beside a menu, the
 * selected channel playing full screen behind them. Arguments: [channels.ChannelsFragmentArgs]
 * (also filled by the `zina://channels/{categoryName}/{channelsUrl}/{subCategoryId}/{isFromDeepLink}`
 * deep link). The helpers in `helpers/` do the work; this class builds and joins them.
 */
class ChannelsFragment : Hilt_ChannelsFragment<FragmentChannlesBinding, ChannelsViewModel>() {

    /**
     * Assigned by injection when the fragment attaches, which comes before onCreate builds the
     * adapters with glide.
     */
    lateinit var glide: RequestManager
    lateinit var textHolder: TextHolder

    private val channelsViewModel: ChannelsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Lazy, so the arguments bundle is read on first use rather than at construction.
     */
    val args: channels.ChannelsFragmentArgs by lazy { channels.ChannelsFragmentArgs.fromBundle(requireArguments()) }

    private lateinit var channelsAdapter: ChannelsAdapter
    private lateinit var searchChannelsAdapter: ChannelsAdapter
    private lateinit var menuAdapter: MenuAdapter
    private lateinit var typeAdapter: ChannelTypeAdapter

    lateinit var baseHelper: BaseChannelsFragmentHelper
    lateinit var skipToNumberHelper: SkipToNumberHelper
    /**
     * Null until setupView, so handleKeyEvent can pass keys to the base class before then.
     */
    private var keyEventHelper: ChannelFragmentKeyEventHelper? = null

    override fun getViewModel(): ChannelsViewModel = channelsViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChannlesBinding =
        FragmentChannlesBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The time-shift helpers read the time URL and record time of the main response.
        mainViewModel.uiState.value.mainResponse.let { response ->
            response.getTime?.let { LivePreSavedObject.setTimeGetterUrl(it) }
            response.recordTime?.let { LivePreSavedObject.recordTime = it }
        }
        // Loading starts before any view exists; setupView's collector picks up the result from
        // channelsState.
        channelsViewModel.getChannels(args.channelsUrl)
        channelsAdapter = ChannelsAdapter(glide)
        searchChannelsAdapter = ChannelsAdapter(glide, isSearch = true)
        menuAdapter = MenuAdapter()
        typeAdapter = ChannelTypeAdapter()
        // Registered with the fragment as owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun setupView() {
        // The key helper reads the list's layout manager when it is built.
        binding.channelListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The one helper object shared by every other helper; all of them reach the views and
        // adapters through it.
        baseHelper = BaseChannelsFragmentHelper(
            binding, channelsAdapter, menuAdapter, typeAdapter, searchChannelsAdapter, viewLifecycleOwner.lifecycle
        )
        skipToNumberHelper = SkipToNumberHelper(baseHelper, viewLifecycleOwner.lifecycleScope)
        keyEventHelper = ChannelFragmentKeyEventHelper(
            binding, baseHelper, skipToNumberHelper, viewLifecycleOwner.lifecycleScope
        )
        binding.categoryLanguage.text = args.categoryName
        binding.backContainer.setOnClickListener { leaveScreen() }

        // Collects in the view's lifecycle scope, so each new view starts its own collection.
        viewLifecycleOwner.lifecycleScope.launch {
            channelsViewModel.channelsState.collect { state ->
                when (state) {
                    is LoadState.Loading -> binding.pressOkToContinue.visibility = View.GONE
                    is LoadState.Error -> {
                        // The server's "action: refresh" answer asks for a new login.
                        if (state.errorText == "refresh") mainViewModel.onEvent(Action.Reset.instance)
                        // Shows the server's error text in the label that otherwise asks to press
                        // OK.
                        binding.pressOkToContinue.text = state.errorText
                        binding.pressOkToContinue.visibility = View.VISIBLE
                    }
                    is LoadState.Idle -> {
                        // Idle's value is read as the channel list and filtered before any helper
                        // sees it.
                        @Suppress("UNCHECKED_CAST")
                        setupChannels(filterBySubCategory(state.value as List<Channel>))
                    }
                }
            }
        }
    }

    // A sub-category picked in the language dialog keeps the channels whose `sub` is its id; -1
    // ("All", a category without sub-categories, the launcher's links) keeps every channel. The
    // adult link's 0 keeps the channels outside any sub-category.
    private fun filterBySubCategory(list: List<Channel>): List<Channel> =
        if (args.subCategoryId != -1) channelsViewModel.filterChannels(list) { it.sub == args.subCategoryId } else list

    /**
     * Builds new helpers for every list that arrives. typeAdapter gets its type list before
     * TypeHelper sets up the type recycler.
     */
    private fun setupChannels(list: List<Channel>) {
        ChannelListHelper(baseHelper, list, channelsViewModel, viewLifecycleOwner.lifecycleScope, textHolder)
            .setupChannelListRecyclerView()
        MenuHelper(baseHelper, channelsViewModel, viewLifecycleOwner.lifecycleScope, textHolder)
            .setupMenuListRecyclerView(MenuSource.getMenuItems(), list)
        typeAdapter.setChannelsTypeList(channelsViewModel.createChannelTypeList(list))
        TypeHelper(baseHelper, channelsViewModel).setupTypeListRecyclerView(list)
        SearchHelper(baseHelper, channelsViewModel).setupKeyboardSearch(list, viewLifecycleOwner.lifecycle)
    }

    override fun handleKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        // Until setupView has built the helper, every key goes to the base class.
        val helper = keyEventHelper ?: return super.handleKeyEvent(event, activity)
        // Every key, whether handled or not, first restarts the helper's hide-list job.
        helper.restartHideListJob()
        return when (event.keyCode) {
            // Channel up and down go to the same handlers as D-pad up and down.
            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_CHANNEL_UP -> helper.handleDpadUpClicked(event, activity)
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN -> helper.handleDpadDownClicked(event, activity)
            KeyEvent.KEYCODE_DPAD_LEFT -> helper.handleDpadLeftClicked(event, activity)
            KeyEvent.KEYCODE_DPAD_RIGHT -> helper.handleDpadRightClicked(event, activity)
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> helper.handleDpadCenterClicked(event, activity)
            KeyEvent.KEYCODE_PAGE_UP -> helper.handlePageUpClicked(event, activity)
            KeyEvent.KEYCODE_PAGE_DOWN -> helper.handlePageDownClicked(event, activity)
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> helper.handleDpadNumbersClicked(event, activity)
            else -> helper.handleActivityDispatchKeyEvent(event, activity)
        }
    }

    /**
     * Back, by state (as the other copy's `channels.BackPressedCallback`): search or type list →
     * close them; number entry → cancel it; time shift → hide the controller, else back to the live
     * channel; cleared screen → show the list; list open → leave the screen. A deep link (the
     * launcher opened the app on it) closes the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A deep-link launch closes the whole activity whatever is open.
            if (args.isFromDeepLink || !::baseHelper.isInitialized) return leaveScreen()
            when (baseHelper.fragmentState.value) {
                ChannelsFragmentState.OPEN_SEARCH, ChannelsFragmentState.OPEN_TYPE -> baseHelper.closeOpenedMenus()
                ChannelsFragmentState.OPEN_NUMBER -> skipToNumberHelper.resetSkipToNumberJob()
                ChannelsFragmentState.TIME_SHIFT -> {
                    val playerView = binding.surfaceView
                    // The first back hides the controller; the next one returns to live playback.
                    if (playerView.isControllerVisible) {
                        playerView.hideController()
                    } else {
                        // Clears the time-shift mode, then replays the current channel through the
                        // list listener as an outer invoke and shows the list again.
                        playerView.useController = false
                        ExoPlayerInstance.isTimeShiftInstance = false
                        baseHelper.currentChannel.value?.let { channelsAdapter.invokeChannelClickedListener(it) }
                        baseHelper.showChannelsList()
                    }
                }
                ChannelsFragmentState.CLEAR -> baseHelper.showChannelsList()
                // With the list open, back leaves the screen.
                ChannelsFragmentState.OPEN_LIST -> leaveScreen()
            }
        }
    }

    /**
     * A deep-link launch finishes the whole activity; any other launch pops this screen off the
     * navigation back stack.
     */
    private fun leaveScreen() {
        if (args.isFromDeepLink) {
            requireActivity().finish()
        } else {
            findNavController().popBackStack()
        }
    }
}
