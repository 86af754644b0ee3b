package app.live.viewmodel

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.player.PlayerAction
import app.backpress.BackPressCallback
import app.base.BaseFragment
import com.cyleto.ui.base.keys.AppKeys
import app.config.ServerTime
import app.exoplayer.ZinaPlayerWrapper
import com.cyleto.ui.base.utils.key_event.KeyEventHandler
import actions.ActionEventListener
import request.Action
import playback.PlayerEvent
import app.player2.BasePlayer
import app.player2.PlayerState
import app.settings.PlaybackSettings
import app.snackbar.showSnackBar
import app.subtitle.PlayerSubtitleDialog
import com.cyleto.ui.vod.player.helpers.PlayerSeekToHelper
import com.cyleto.ui.base.keys.AESDecryption
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.base.player.ZinaPlayerLifecycleObserver
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.databinding.FragmentVodPlayerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.Player

/**
 * Base class for VOD player fragments.
 * Manages the player wrapper instance and wires it to the player view.
 */
abstract class SharedVodPlayerFragment() :
    BaseFragment<FragmentVodPlayerBinding, PlayerViewModel>(), ActionEventListener {
    private val disposables = Job()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodPlayerBinding =
        FragmentVodPlayerBinding::inflate

    public override fun getViewModel() = vodViewModel

    val vodViewModel by viewModels<PlayerViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * The player wrapper instance for this fragment.
     */
    lateinit var playerWrapper: ZinaPlayerWrapper

    private val decryption = AESDecryption(AppKeys.VOD_IV, AppKeys.VOD_KEY)

    lateinit var analyticsHelper: PlayerSubtitleDialog

    /**
     * Playback settings, created on first use.
     */
    private val lazyPlaybackSettings: PlaybackSettings by lazy {
        PlaybackSettings(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wrapper must exist before initViews and bindObservers run, because subclasses may
        // use playerWrapper there.
        playerWrapper = ZinaPlayerWrapper(
            requireContext(),
            { playerState ->
                when (playerState) {
                    is PlayerState.Ended, is PlayerState.Error, is PlayerState.Idle, is PlayerState.Loading -> {
                        // Do nothing for these states
                    }
                    is PlayerState.Ready -> onPlaybackReady()
                }
            },
            {
                onPlayerPaused()
            }
        )

        analyticsHelper = PlayerSubtitleDialog(vodViewModel)

        // The subclass must implement this method based on its specific needs
        initViews()
        this.bindObservers()
        // The listener is registered only after the wrapper exists, so header events can always
        // reach playerWrapper.
        actionEventListener = this
    }

    abstract fun initViews()

    abstract fun onPlaybackReady()

    abstract fun onPlayerPaused()

    override fun onActionEvent(
        event: ActionHeaderEvent
    ) {
        when (event) {
            is ActionHeaderEvent.ChangeTime -> {
                // The offset accumulates. Each ChangeTime event adds to the current value instead
                // of replacing it.
                ServerTime.offset += event.time.toLong()
            }

            ActionHeaderEvent.ContentReload -> {
                playerWrapper.reload()
            }

            ActionHeaderEvent.ContentStop -> {
                playerWrapper.stop()
            }

            ActionHeaderEvent.ExitApp -> {
                // This finishes the host activity, not only this fragment.
                requireActivity().finish()
            }

            ActionHeaderEvent.RefreshLogin -> {
                mainViewModel.onEvent(Action.Reset.instance)
            }
        }
    }

    override fun handleKeyEvent(
        event: KeyEvent,
        host: Activity
    ): Boolean {
        // Keys go to the player view first. Anything it doesn't consume is passed to the host
        // activity, and the method still returns false even if the host handled it.
        return if (binding.vodPlayerView.dispatchKeyEvent(event)) {
            true
        } else {
            // Forward the event to the host activity, flagged as forwarded while it is dispatched
            KeyEventHandler.activityDispatchKeyEvent(host, event)
            false
        }
    }

    /**
     * Registers a back press callback bound to this fragment's lifecycle.
     */
    fun Fragment.registerBackCallback(
        binding: FragmentVodPlayerBinding,
        isEnabled: Boolean
    ) {
        // The callback is owned by this fragment's lifecycle, so the dispatcher removes it when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(binding, isEnabled, this)
        )
    }

    abstract fun bindObservers()

    override fun setupView() {
        // The stop and destroy callbacks differ only in the last step: the first stops the player
        // so it can be reused, and the second releases it. Both notify the subclass with
        // onPlayerPaused before the player changes. Resume prepares a stopped player again (a
        // prepared one ignores it); 0x1A keeps these three callbacks.
        ZinaPlayerLifecycleObserver(
            lifecycle,
            { playerWrapper.player?.prepare() },
            {
                onPlayerPaused()
                playerWrapper.stop()
            },
            {
                onPlayerPaused()
                playerWrapper.release()
            },
            0x1A
        )

        with(binding) {
            // The subclass binds its view before the player is attached.
            bindPlayerView()

            vodPlayerView.setPlayer(playerWrapper.player as Player)
            vodPlayerView.setControllerVisibilityListener(
                ControlsVisibilityListener(this, this@SharedVodPlayerFragment)
            )

            playerSubtitle.setOnClickListener {
                analyticsHelper.showSafely(childFragmentManager)
            }

            playerResizeMode.setOnClickListener {
                vodViewModel.handleAction(PlayerAction.Empty.INSTANCE)
            }

            // go-to button (the binding's player_goto): the seek-to dialog; the chosen position
            // reaches the player through the view model like every other change
            PlayerSeekToHelper(vodViewModel).setup(playerGoto, requireActivity()) {
                playerWrapper.player?.duration ?: 0L
            }
        }

        // Both collectors are tied to the view lifecycle and are suspended while it is below
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                vodViewModel.state.collect { command ->
                    when (command.event) {
                        PlayerEvent.UrlSet -> {
                            // Command URLs arrive encrypted and are decrypted with the fragment's
                            // fixed key and IV before loading.
                            playerWrapper.load(decryption.decrypt(command.url ?: ""))
                        }

                        PlayerEvent.PositionChanged -> {
                            playerWrapper.seekTo(command.position)
                        }

                        PlayerEvent.SubtitleChanged -> {
                            // A subtitle choice reloads the decrypted URL with the subtitle beside
                            // it, from the current position.
                            playerWrapper.setSource(
                                decryption.decrypt(command.url ?: ""),
                                command.subtitle?.link ?: ""
                            )
                        }

                        else -> {
                        }
                    }
                }
            }
            launch {
                // collectLatest cancels the handling of a mode as soon as a newer one arrives.
                vodViewModel.counter.collectLatest { mode ->
                    binding.vodPlayerView.setResizeMode(mode)
                    // The first access builds the settings with requireActivity(). This runs
                    // inside a view-lifecycle collector, so the fragment is attached at that
                    // point.
                    val settings = lazyPlaybackSettings
                    // The first change after setup is applied without a message
                    if (settings.skipNextMessage) {
                        settings.skipNextMessage = false
                    } else {
                        // Only modes 0 to 4 have a message. Any other value still reaches
                        // setResizeMode but shows nothing.
                        when (mode) {
                            0 -> showSnackBar(settings.activity, "Mode: Normal")
                            1 -> showSnackBar(settings.activity, "Mode: Filled Horizontally")
                            2 -> showSnackBar(settings.activity, "Mode: Filled Vertically")
                            3 -> showSnackBar(settings.activity, "Mode: Stretched")
                            4 -> showSnackBar(settings.activity, "Mode: Zoomed")
                        }
                    }
                }
            }
        }

        onSetupComplete()
    }

    /**
     * Called when view setup is complete.
     */
    open fun onSetupComplete() {
        // Default implementation - can be overridden by subclasses
    }

    /**
     * Hook for subclasses to handle fullscreen changes. Does nothing by default.
     *
     * @param isFullscreen true if entering fullscreen, false if exiting
     */
    open fun onFullscreenChanged(isFullscreen: Boolean) {
    }

    /**
     * Subclasses must implement this method to bind the player view.
     * This method is called during view setup.
     */
    abstract fun bindPlayerView()

    override fun onDestroyView() {
        // Save current playback position
        val position = playerWrapper.getCurrentPosition()
        vodViewModel.handleAction(PlayerAction.ChangePlaybackPosition(position))

        super.onDestroyView()
    }
}
