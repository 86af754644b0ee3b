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
import app.config.CryptoConfig
import app.config.ServerTime
import app.exoplayer.ZinaPlayerWrapper
import app.input.KeyForwarder
import app.listener.ActionEventListener
import app.main.MainEvent
import app.player.VodPlayerEvent
import app.player2.BasePlayer
import app.player2.PlayerState
import app.settings.PlaybackSettings
import app.snackbar.showSnackBar
import app.subtitle.PlayerSubtitleDialog
import com.cyleto.common.security.decryption.AESDecryption
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.base.player.ZinaPlayerLifecycleObserver
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.ui.vod.databinding.FragmentVodPlayerBinding
import dg.l1_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import q3.Player
import q3.e1

/**
 * Base class for VOD player fragments.
 * Manages the player wrapper instance and wires it to the player view.
 */
abstract class SharedVodPlayerFragment() :
    BaseFragment<FragmentVodPlayerBinding, CategoryViewModel2>(), ActionEventListener {
    private val disposables = l1_2()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodPlayerBinding =
        FragmentVodPlayerBinding::inflate

    val vodViewModel by viewModels<CategoryViewModel2>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * The player wrapper instance for this fragment.
     */
    lateinit var playerWrapper: BasePlayer<e1>

    private val decryption = AESDecryption(CryptoConfig.key, CryptoConfig.iv)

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
                    PlayerState.Ended, PlayerState.Error, is PlayerState.Idle, PlayerState.Loading -> {
                        // Do nothing for these states
                    }
                    is PlayerState.Ready -> onPlaybackEnded()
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

    abstract fun onPlaybackEnded()

    abstract fun onPlayerPaused()

    override fun onActionHeaderEvent(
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
                mainViewModel.onEvent(MainEvent.RefreshLogin)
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
            KeyForwarder.isForwarding = true
            host.dispatchKeyEvent(event)
            KeyForwarder.isForwarding = false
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
        // The two callbacks differ only in the last step: the first stops the player so it can be
        // reused, and the second releases it. Both notify the subclass with onPlayerPaused before
        // the player changes.
        ZinaPlayerLifecycleObserver(
            lifecycle,
            null,
            {
                onPlayerPaused()
                playerWrapper.stop()
            },
            {
                onPlayerPaused()
                playerWrapper.release()
            }
        )

        with(binding) {
            // The subclass binds its view before the player is attached.
            bindPlayerView()

            vodPlayerView.setPlayer(playerWrapper.player as Player)
            vodPlayerView.setControllerVisibilityListener(
                ControlsVisibilityListener(this, this@SharedVodPlayerFragment)
            )

            playerSubtitle.setOnClickListener {
                analyticsHelper.show()
            }

            playerResizeMode.setOnClickListener {
                vodViewModel.switchResizeMode()
            }
        }

        // Both collectors are tied to the view lifecycle and are suspended while it is below
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                vodViewModel.playerCommands.collect { command ->
                    when (command.action) {
                        is PlayerAction.Load -> {
                            // Command URLs arrive encrypted and are decrypted with the fragment's
                            // fixed key and IV before loading.
                            playerWrapper.load(decryption.decrypt(command.url))
                        }

                        is PlayerAction.Seek -> {
                            playerWrapper.seekTo(command.seekPosition)
                        }

                        is PlayerAction.Resume -> {
                            // Resume loads the decrypted URL and starts from the stored progress
                            // position.
                            playerWrapper.resumeAt(
                                decryption.decrypt(command.url),
                                command.progress.position
                            )
                        }

                        else -> {
                        }
                    }
                }
            }
            launch {
                // collectLatest cancels the handling of a mode as soon as a newer one arrives.
                vodViewModel.resizeMode.collectLatest { mode ->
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
        vodViewModel.onEvent(VodPlayerEvent.ChangePlaybackPosition(position))

        super.onDestroyView()
    }
}
