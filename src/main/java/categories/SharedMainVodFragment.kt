/*
 * Builds a TV home screen of video rows for subclasses that supply click and focus handlers, an
 * image loader, settings and a view model. onCreate asks the view model to load and builds the row
 * adapter, and setupView wires the layout, the trailer player and three collectors on the view
 * model's flows. Category emissions fill the grid once and, above five categories, trigger
 * collectCwList. Subclasses then call updateContinueWatching or removeContinueWatching, which add,
 * replace or drop the top row. Focus changes restart a delayed item switch, and playVodTrailer
 * starts a trailer after a pause. handleKeyEvent moves D-pad focus between the grid and the
 * favourite button.
 */
package categories

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.istar.onlinetv.R
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.base.trailer_player.TrailerPlayerLifecycleObserver
import com.cyleto.ui.viewmodels.main.MainViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base.BaseFragment
import app.datastore.AppDataStore
import app.state.LoadState
import actions.ActionEventListener
import app.config.ServerTime
import request.Action
import intent.MoviesIntent
import views.ViewAnimations
import java.util.Locale
import vod.card.VodCategoryAdapter
import databinding.VodBinding
import xc.MainVodItemSwitcherImpl
import vod.SeriesCategory
import vod.VodItem
import com.bumptech.glide.RequestManager

abstract class SharedMainVodFragment<VB : ViewBinding, VM : CategoryViewModel2> :
    BaseFragment<VB, VM>(), ActionEventListener {

    /**
     * Created in onCreate, not setupView, so it keeps its rows when the fragment's view is
     * rebuilt.
     */
    lateinit var outerArrayAdapter: VodCategoryAdapter
    /**
     * Built by setupView from views it looks up by ID, so it must not be read before setupView
     * runs.
     */
    lateinit var vodBinding: VodBinding
    lateinit var presenter: MainVodItemSwitcherImpl
    lateinit var trailerPlayer: TrailerPlayerLifecycleObserver
    /**
     * Holds the latest delayed item switch, so a newer focus change can cancel the one still
     * pending.
     */
    var stateJob: Job? = null
    /**
     * Holds the pending trailer start, so focusing another item cancels the earlier trailer before
     * its delay ends.
     */
    var trailerJob: Job? = null

    /**
     * Cleared after the first non-empty category emission, so later emissions, including those
     * after a view rebuild, do not add the rows again.
     */
    var initialLoad: Boolean = true
    /**
     * True until setupView reads the preview-trailer setting, which also defaults to true when the
     * stored value is null.
     */
    var trailerEnabled: Boolean = true
    /**
     * One shared row object; both continue-watching methods find it at the top of the adapter by
     * its title, not by identity.
     */
    val continueWatchingRow: SeriesCategory<VodItem> = SeriesCategory<VodItem>(
        "Continue watching",
        "",
        mutableListOf()
    )


    /**
     * Read in onCreate to build the adapter, so it must be usable before the view exists.
     */
    abstract val onItemClickHandler: (VodItem) -> Unit
    abstract val imageLoader: RequestManager
    abstract val onItemFocusHandler: (VodItem, Int) -> Unit
    /**
     * Suspends the category collector while it runs, because setupView calls it inside that
     * collector's lambda.
     */
    abstract suspend fun collectCwList()
    /**
     * Called first in setupView, before any view is looked up.
     */
    abstract fun setupAdapters()
    abstract val settingsRepository: AppDataStore
    abstract val mainViewModelInstance: MainViewModel
    abstract val onPlayerErrorAction: () -> Unit
    abstract val retryAction: () -> Unit

    /** The screen's view model, for DelayedVodSwitch. */
    val vodViewModel: VM get() = getViewModel()


    /**
     * Does nothing when trailer previews are disabled.
     */
    fun playVodTrailer(vodItem: VodItem) {
        if (!trailerEnabled) return

        // This local shadows the trailerPlayer property, so the property is reached through this
        // and the labelled this below.
        val trailerPlayer = vodBinding.vodTrailerPlayer
        // Uses the same fadeIn target of 0 that onTrailerCompleted gives the player view, so the
        // view goes out while the previous playback is stopped.
        ViewAnimations.fadeIn(trailerPlayer, 0f, 250L)
        this.trailerPlayer.playerController.player.stop()

        trailerJob?.cancel()
        // The trailer only starts once the item has stayed focused for a moment.
        trailerJob =
            viewLifecycleOwner.lifecycleScope.launch {
                // A second call within 2500 ms cancels this job, so only the item that keeps focus
                // for that long gets its trailer.
                delay(2500L)
                // Items without a trailer URL play nothing, and below API 24 (N) no trailer is
                // played at all.
                vodItem.trailer?.let { url ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        this@SharedMainVodFragment.trailerPlayer.playerController.play(url)
                    }
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateContinueWatching(cwList: List<VodItem>) {
        // Copies the list into a new mutable list, so later changes to the caller's list do not
        // reach the row.
        continueWatchingRow.items = cwList.toMutableList()
        // When the top row already has the continue-watching title, it is swapped in place and
        // only position 0 is redrawn. Otherwise the row is inserted above all others. With an
        // empty adapter the row becomes the only one.
        if (outerArrayAdapter.items.isNotEmpty() &&
            (outerArrayAdapter.items[INITIAL_POSITION] as SeriesCategory<*>).title == continueWatchingRow.title
        ) {
            outerArrayAdapter.items[INITIAL_POSITION] = continueWatchingRow
            outerArrayAdapter.notifyItemChanged(INITIAL_POSITION)
        } else {
            outerArrayAdapter.items.add(INITIAL_POSITION, continueWatchingRow)
            outerArrayAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeContinueWatching() {
        // Only a top row with the continue-watching title is removed, so calling this when the row
        // is absent changes nothing.
        if (outerArrayAdapter.items.isNotEmpty() &&
            (outerArrayAdapter.items[INITIAL_POSITION] as SeriesCategory<*>).title == continueWatchingRow.title
        ) {
            outerArrayAdapter.items.removeAt(INITIAL_POSITION)
            outerArrayAdapter.notifyDataSetChanged()
        }
    }

    override fun onActionEvent(event: ActionHeaderEvent) {
        when (event) {

            is ActionHeaderEvent.ChangeTime -> {
                // Adds to the current offset instead of replacing it, so two events of 5 and -2
                // leave a net change of 3.
                ServerTime.offset += event.time.toLong()
            }

            ActionHeaderEvent.ContentReload -> {
            }

            ActionHeaderEvent.ExitApp -> {
                requireActivity().finish()
            }

            ActionHeaderEvent.RefreshLogin -> {
                // Sends the shared reset action to the main view model.
                mainViewModelInstance.onEvent(Action.Reset.instance)
            }

            ActionHeaderEvent.ContentStop -> {
            }

            else -> {
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here, before any view exists; the results are read later by the
        // collectors in setupView.
        getViewModel().handleAction(MoviesIntent.Load)
        outerArrayAdapter = VodCategoryAdapter(
            getViewModel(),
            imageLoader,
            onItemClickHandler,
            onItemFocusHandler
        )
        actionEventListener = this
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupView() {
        setupAdapters()
        val root = binding.root

        // Every view of the shared layout is required; the first missing one aborts with its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val infoGraphic = ViewBindings.findChildViewById<ImageView>(root, R.id.info_graphic)
            ?: missingView(R.id.info_graphic)
        val infoText = ViewBindings.findChildViewById<TextView>(root, R.id.info_text)
            ?: missingView(R.id.info_text)
        ViewBindings.findChildViewById<FadingEdgeLayout>(root, R.id.outerListFading)
            ?: missingView(R.id.outerListFading)
        val outerRecyclerView = ViewBindings.findChildViewById<VerticalGridView>(root, R.id.outerRecyclerView)
            ?: missingView(R.id.outerRecyclerView)
        val progress = ViewBindings.findChildViewById<CircularProgressIndicator>(root, R.id.progress)
            ?: missingView(R.id.progress)
        val vodDescription = ViewBindings.findChildViewById<TextView>(root, R.id.vodDescription)
            ?: missingView(R.id.vodDescription)
        val vodFavorite = ViewBindings.findChildViewById<FloatingActionButton>(root, R.id.vodFavorite)
            ?: missingView(R.id.vodFavorite)
        val vodImage = ViewBindings.findChildViewById<ImageView>(root, R.id.vodImage)
            ?: missingView(R.id.vodImage)
        val vodName = ViewBindings.findChildViewById<TextView>(root, R.id.vodName)
            ?: missingView(R.id.vodName)
        ViewBindings.findChildViewById<Guideline>(root, R.id.vodNameHorizontalGuideline)
            ?: missingView(R.id.vodNameHorizontalGuideline)
        val vodNameLayer = ViewBindings.findChildViewById<View>(root, R.id.vodNameLayer)
            ?: missingView(R.id.vodNameLayer)
        ViewBindings.findChildViewById<Guideline>(root, R.id.vodNameVerticalGuideline)
            ?: missingView(R.id.vodNameVerticalGuideline)
        val vodSearch = ViewBindings.findChildViewById<FloatingActionButton>(root, R.id.vodSearch)
            ?: missingView(R.id.vodSearch)
        val vodTrailerPlayer = ViewBindings.findChildViewById<PlayerView>(root, R.id.vod_trailer_player)
            ?: missingView(R.id.vod_trailer_player)

        vodBinding = VodBinding(
            root,
            infoGraphic,
            infoText,
            outerRecyclerView,
            progress,
            vodDescription,
            vodFavorite,
            vodImage,
            vodName,
            vodNameLayer,
            vodSearch,
            vodTrailerPlayer
        )

        with(vodBinding) {
            vodTrailerPlayer.videoSurfaceView?.let {
                ViewAnimations.scale(it, 1.35f, 100L)
            }

            outerRecyclerView.adapter = outerArrayAdapter
            outerRecyclerView.apply {
                // In Leanback's BaseGridView, -1 is the "offset percent disabled" value and 0 is
                // WINDOW_ALIGN_NO_EDGE.
                setItemAlignmentOffsetPercent(-1f)
                windowAlignmentOffsetPercent = -1f
                windowAlignment = 0
            }
            // Gives the row grid initial D-pad focus, so the first key press lands in the rows and
            // not on a button.
            outerRecyclerView.requestFocus()

            // The heart opens the favourites (the first home link, which is no row), the
            // magnifier the search.
            vodFavorite.setOnClickListener { retryAction() }
            // Focused buttons are fully opaque and unfocused ones half transparent.
            vodFavorite.setOnFocusChangeListener { _, hasFocus -> vodFavorite.alpha = if (hasFocus) 1f else 0.5f }
            vodSearch.setOnClickListener { onPlayerErrorAction() }
            vodSearch.setOnFocusChangeListener { _, hasFocus -> vodSearch.alpha = if (hasFocus) 1f else 0.5f }
        }
        presenter = MainVodItemSwitcherImpl(
            getViewModel(),
            lifecycleScope,
            vodBinding,
            settingsRepository,
            imageLoader
        )

        // Crossfade used while a trailer plays: the still image goes out and the player view comes
        // in; onTrailerCompleted reverses it.
        val onTrailerShown: () -> Unit = {
            with(vodBinding) {
                ViewAnimations.fadeIn(vodImage, 0F, 250L)
                ViewAnimations.fadeIn(vodTrailerPlayer, 1F, 250L)
            }
        }
        val onTrailerCompleted: () -> Unit = {
            with(vodBinding) {
                ViewAnimations.fadeIn(vodImage, 1F, 250L)
                ViewAnimations.fadeIn(vodTrailerPlayer, 0F, 250L)
            }
        }

        // Observes the fragment's lifecycle, not the view's, and calls the two crossfades above.
        trailerPlayer = TrailerPlayerLifecycleObserver(lifecycle, requireContext(), onTrailerShown, onTrailerCompleted)
        vodBinding.vodTrailerPlayer.setPlayer(trailerPlayer.playerController.player)

        // Bound to the view's lifecycle and started only once it is at least STARTED, so the
        // settings read and the three collectors run per view instance.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            trailerEnabled = settingsRepository.getPreviewTrailers() ?: true

            launch {
                getViewModel().categories.collect { categories ->
                    val rows = categories.toList()
                    // Empty emissions are ignored. The first non-empty one inserts all rows at the
                    // top, below nothing yet. Every non-empty emission with more than five
                    // categories (six, say) calls collectCwList; exactly five does not.
                    if (categories.isNotEmpty()) {
                        if (initialLoad) {
                            outerArrayAdapter.items.addAll(INITIAL_POSITION, rows)
                            outerArrayAdapter.notifyDataSetChanged()
                            initialLoad = false
                        }
                        if (categories.size > 5) {
                            collectCwList()
                        }
                    }
                }
            }

            launch {
                getViewModel().state.collect { state ->
                    if (state.focusedMovie.id != state.selectedMovie.id) {
                        stateJob?.cancel()
                        // Launched in this collector's scope, so it ends with the view lifecycle
                        // as well.
                        stateJob = launch {
                            DelayedVodSwitch(this@SharedMainVodFragment, state).run()
                        }
                    }
                }
            }

            launch {
                getViewModel().state.collect { state ->
                    val loadState = state.loadState
                    // Loading shows the spinner and text but leaves the error graphic as it was;
                    // an Error state replaces the spinner with the error text and graphic.
                    if (loadState is LoadState.Loading) {
                        vodBinding.progress.visibility = View.VISIBLE
                        vodBinding.infoText.visibility = View.VISIBLE
                    } else if (loadState is LoadState.Error) {
                        with(vodBinding) {
                            progress.visibility = View.GONE
                            infoText.visibility = View.VISIBLE
                            infoText.text = loadState.errorText
                            infoGraphic.visibility = View.VISIBLE
                            infoGraphic.setImageResource(R.drawable.ic_fetch_fail)
                        }
                    } else if (loadState is LoadState.Idle) {
                        // Success hides the spinner, the text and the error graphic.
                        vodBinding.progress.visibility = View.GONE
                        vodBinding.infoText.visibility = View.GONE
                        vodBinding.infoGraphic.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun handleKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        val keyCode: Int = event.getKeyCode()
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                // While the grid is still scrolling, Up and Down are consumed, so focus does not
                // jump before the scroll settles.
                if (vodBinding.outerRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return true
                }
                // Up on the first row moves focus to the favourite button, which sits above the
                // grid.
                if (vodBinding.outerRecyclerView.getSelectedPosition() == 0 && vodBinding.outerRecyclerView.hasFocus()) {
                    vodBinding.vodFavorite.requestFocus()
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (vodBinding.outerRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Moving back from the favourite button to the grid uses Left in left-to-right
                // locales and Right in right-to-left ones.
                if (vodBinding.vodFavorite.hasFocus() && !isRtl()) {
                    return vodBinding.outerRecyclerView.requestFocus()
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (vodBinding.vodFavorite.hasFocus() && isRtl()) {
                    return vodBinding.outerRecyclerView.requestFocus()
                }
            }
        }
        // All other keys go to the base handler, but its result is dropped and false is returned.
        super.handleKeyEvent(event, activity)
        return false
    }

    /**
     * Decides the direction from the default locale, not from the view's own layout direction.
     */
    private fun isRtl(): Boolean =
        TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL

    companion object {
        /**
         * Index of the top row, used both for the initial rows and for the continue-watching row.
         */
        const val INITIAL_POSITION: Int = 0
    }
}
