/*
 * Shows a paged, seven-column grid of video items for subclasses that supply the click handling
 * and the first-page request. onCreate builds the adapter and registers the fragment for header
 * action events. setupView wires the grid and a scroll pagination listener that asks the view
 * model for its next page. It then collects the view model state while the view is started,
 * toggling the progress, message and category views for each LoadState. Header action events shift
 * the server time offset, close the activity or reset the activity-scoped MainViewModel.
 */
package callback

import vod.list.VodAdapter
import welvino.WelviNoViewModel
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import com.bumptech.glide.Glide
import com.istar.onlinetv.R
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.viewmodels.main.MainViewModel
import app.config.ServerTime
import app.state.LoadState
import databinding.FragmentAllVodBinding
import app.snackbar.showSnackBar
import kotlinx.coroutines.flow.collectLatest
import actions.ActionEventListener
import logging.AppLogger
import pagination.PaginationListener
import request.Action
import vod.VodItem

abstract class SharedWelviNoFragment<T, VM : WelviNoViewModel<T>> :
    BaseFragment<FragmentAllVodBinding, VM>(), ListResultCallback<T>, ActionEventListener {
    /**
     * Created in onCreate, so it must not be read before onCreate has run.
     */
    lateinit var vodAdapter: VodAdapter

    /**
     * Scoped to the host activity, so it is the same instance every fragment of that activity
     * sees.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val requestBuilder = Glide.with(requireContext())
        // The function reference sends each adapter click to the subclass's onItemClick override.
        vodAdapter = VodAdapter(requestBuilder, ::onItemClick)
        // Registers this fragment as actionEventListener, so header events are handled by
        // onActionEvent below.
        actionEventListener = this
    }

    /** A click on a result. */
    abstract fun onItemClick(vod: VodItem)

    /** Requests the first page of the grid. */
    abstract fun loadItems()

    override fun getBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentAllVodBinding =
        FragmentAllVodBinding::inflate

    /**
     * Empty hooks by default; subclasses may override them.
     */
    override fun onLoading() {}

    override fun onError(error: VodItem) {}

    override fun onActionEvent(event: ActionHeaderEvent) {
        when (event) {
            is ActionHeaderEvent.ChangeTime -> {
                // Adds to the offset rather than replacing it: from 0, two events with time 30
                // leave it at 60.
                ServerTime.offset += event.time.toLong()
            }

            // Reload and stop events are accepted but do nothing here.
            ActionHeaderEvent.ContentReload -> {}
            ActionHeaderEvent.ContentStop -> {}
            ActionHeaderEvent.ExitApp -> {
                requireActivity().finish()
            }

            ActionHeaderEvent.RefreshLogin -> {
                // Sends a reset action to the activity-scoped MainViewModel.
                mainViewModel.onEvent(Action.Reset.instance)
            }
        }
    }

    override fun setupView() {
        // Reads the current state once, before collection begins below.
        val state = getViewModel().getState().value.event
        // Any state other than Idle shows the loading view at once, before the first collected
        // value arrives, and asks for the first page.
        if (state !is LoadState.Idle) {
            onLoading()
            loadItems()
        }

        val ctx = binding

        // Each time the listener fires, it reads nextPage from the latest state, so the view model
        // keeps track of the page number.
        val paginationController = PaginationListener {
            val nextPage = getViewModel().getState().value.nextPage
            getViewModel().loadNextPage(nextPage)
        }
        ctx.vodGrid.setAdapter(vodAdapter)
        ctx.vodGrid.setNumColumns(7)
        ctx.vodGrid.addOnScrollListener(paginationController)
        ctx.vodGrid.requestFocus()
        ctx.vodGrid.setHasFixedSize(false)
        // With no item animator, list updates are drawn without change animations.
        ctx.vodGrid.itemAnimator = null

        // Collection pauses while the view is below STARTED, and collectLatest drops the work for
        // an older state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel()
                .getState()
                .collectLatest { it ->
                    val state = it.event
                    if (state is LoadState.Loading) {
                        AppLogger.log("setup: is loading movies data")
                        binding.progressBar.isVisible = true
                        binding.messageText.text = requireContext().getText(R.string.loading_data)
                    } else if (state is LoadState.Idle) {
                        AppLogger.log("vod screen state:  size: ${it.items.size}")
                        onSuccess(it.items)
                        binding.nextPageProgress.isVisible = it.isLoadingNextPage
                        // The header is set only while still empty, so the first non-empty
                        // category name stays.
                        if (binding.vodCategoryName.text.isEmpty()) {
                            binding.vodCategoryName.text = it.categoryName
                        }
                        binding.progressBar.isVisible = false
                        binding.messageText.isVisible = false
                        binding.messageImage.isVisible = false
                    } else if (state is LoadState.Done) {
                        with(binding) {
                            if (vodCategoryName.text.isEmpty()) {
                                vodCategoryName.text = it.categoryName
                            }
                            progressBar.isVisible = false
                            messageImage.isVisible = true
                            messageImage.setImageResource(R.drawable.ic_empty)
                            messageText.text = requireContext().getText(R.string.nothing_found)
                        }
                    } else if (state is LoadState.Error) {
                        with(binding) {
                            progressBar.isVisible = false
                            nextPageProgress.isVisible = false
                            // With items already on screen, the grid stays and a snackbar shows
                            // the error text; any exception from showing it is caught and ignored.
                            if (it.items.isNotEmpty()) {
                                try {
                                    showSnackBar(
                                        requireActivity(),
                                        (it.event as LoadState.Error).errorText
                                    )
                                } catch (e: Exception) {
                                }
                            } else {
                                // Without items, the failure image and text replace the grid
                                // content.
                                messageImage.isVisible = true
                                messageImage.setImageResource(R.drawable.ic_fetch_fail)
                                messageText.text = requireContext().getText(R.string.failued_to_load_data)
                            }
                        }
                    }
                }
        }
    }
}
