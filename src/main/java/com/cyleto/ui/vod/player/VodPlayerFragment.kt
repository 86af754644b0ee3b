/*
 * Plays an encrypted on-demand video URL passed in navigation arguments, together with subtitle
 * and seek helpers and a two-step back-press exit. The URL and labels are read in onCreate, and
 * the player is built in setup once the view exists. Playback position lives in the view model: it
 * is saved when the view is destroyed, restored on the next setup, and any later position it emits
 * seeks the player. The back callback first hides the player controller, then requires a second
 * press within the delay before leaving.
 */
package com.cyleto.ui.vod.player

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ui.PlayerControlView
import com.cyleto.ui.base.keys.AESDecryption
import com.cyleto.ui.base.keys.AppKeys
import com.cyleto.ui.base.utils.key_event.KeyEventHandler
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.databinding.FragmentVodPlayerBinding
import com.cyleto.ui.vod.player.helpers.PlayerSeekToHelper
import com.cyleto.ui.vod.player.helpers.PlayerSubtitleHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VodPlayerFragment : BaseFragment<FragmentVodPlayerBinding, PlayerViewModel>() {

    private val args: VodPlayerFragmentArgs by navArgs()

    private lateinit var vodName: String
    private lateinit var videoUrl: String
    /**
     * Null when no season and episode argument is given; the season label then stays hidden, even
     * when the controller is shown.
     */
    private var seriesSeasonAndEpisode: String? = null
    private lateinit var vodJsonSubtitle: String

    /**
     * Created again in each setup because it takes the view lifecycle and the player view; reading
     * it before setup throws.
     */
    internal lateinit var vodPlayerLifecycleObserver: PlayerLifecycleObserver

    internal lateinit var playerSubtitleHelper: PlayerSubtitleHelper
    private lateinit var playerSeekToHelper: PlayerSeekToHelper

    /**
     * True only while the window opened by waitForSecondBackPress is running, so a back press in
     * that window leaves the player.
     */
    private var isBackPressed = false
    private val decryptor = AESDecryption(AppKeys.VOD_IV, AppKeys.VOD_KEY)

    override val viewModelClass: Class<PlayerViewModel>
        get() = PlayerViewModel::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodPlayerBinding
        get() = FragmentVodPlayerBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleOnBackPressed()

        videoUrl = args.vodUrl
        vodName = args.vodName
        vodJsonSubtitle = args.subtitle
        seriesSeasonAndEpisode = args.seasonAndEpisode

        // Both helpers are built here, before any view exists, and keep the view model; their
        // view-dependent setup waits until setup.
        playerSubtitleHelper = PlayerSubtitleHelper(viewModel, vodJsonSubtitle)
        playerSeekToHelper = PlayerSeekToHelper(viewModel)
    }

    override fun setup() {
        vodPlayerLifecycleObserver =
            PlayerLifecycleObserver(viewLifecycleOwner.lifecycle, requireContext(), binding.vodPlayerView)

        binding.vodName.text = vodName
        binding.vodPlayerView.setControllerVisibilityListener(playerControllerViewVisibility)

        // Plays the decrypted URL, then seeks to the position stored in the view model, so a
        // rebuilt view resumes where onDestroyView saved it.
        getDecryptedChannelUrl(videoUrl).apply {
            vodPlayerLifecycleObserver.exoPlayer.playVod(this)
            vodPlayerLifecycleObserver.exoPlayer.seekTo(viewModel.currentPlaybackPosition.value)
        }

        seriesSeasonAndEpisode?.let {
            binding.seasonAndEpisode.visibility = VISIBLE
            binding.seasonAndEpisode.text = it
        }

        playerSubtitleHelper.setup(binding.playerSubtitle, requireActivity())
        playerSubtitleHelper.setSubtitleView(binding.vodPlayerView.subtitleView)


        // The duration is passed as a lambda, so the helper reads the player's current value each
        // time rather than a copy taken here.
        playerSeekToHelper.setup(binding.playerGoto, requireActivity()) {
            vodPlayerLifecycleObserver.exoPlayer.totalDuration
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentSubtitle.collect { subtitle ->
                playerSubtitleHelper.handleValidSubtitle(subtitle) {
                    vodPlayerLifecycleObserver.exoPlayer.addSubtitle(subtitle.link)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every position emitted by the view model seeks the player, so code that sets that
            // position moves playback.
            viewModel.currentPlaybackPosition.collect { position ->
                vodPlayerLifecycleObserver.exoPlayer.seekTo(position)
            }
        }
    }

    /**
     * The getter builds a new listener on each read, and setup reads it once. When shown, the top
     * widgets return, and the season label returns only if one exists. When hidden, both are
     * hidden.
     */
    private val playerControllerViewVisibility: PlayerControlView.VisibilityListener
        get() = PlayerControlView.VisibilityListener {
            when (it) {
                View.VISIBLE -> {
                    seriesSeasonAndEpisode?.let {
                        binding.seasonAndEpisode.visibility = VISIBLE
                    }
                    binding.playerTopWidgetsGroup.visibility = VISIBLE
                }

                View.GONE -> {
                    binding.seasonAndEpisode.visibility = GONE
                    binding.playerTopWidgetsGroup.visibility = GONE
                }
            }
        }

    private fun handleOnBackPressed() {
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A press with the controller visible only hides it and never counts toward
                    // leaving.
                    if (binding.vodPlayerView.isControllerVisible) {
                        binding.vodPlayerView.hideController()
                    } else {
                        if (!isBackPressed) {
                            Toast.makeText(
                                requireContext(),
                                requireContext().getString(R.string.press_back_again),
                                Toast.LENGTH_SHORT
                            ).show()
                            waitForSecondBackPress()
                        } else {
                            // The callback is disabled before forwarding, so the dispatcher skips
                            // it and the press reaches the next handler instead of coming back
                            // here.
                            isEnabled = false
                            activity?.onBackPressed()
                        }
                    }
                }
            },
        )
    }

    private fun getDecryptedChannelUrl(vodUrl: String): String {
        return decryptor.decrypt(vodUrl)
    }

    // Keeps the back-press flag set for a short time so a second press leaves the player.
    private fun waitForSecondBackPress() {
        // For example, a second press 1.5 s after the first leaves, while a press at 2.5 s shows
        // the toast again.
        lifecycleScope.launch {
            isBackPressed = true
            delay(SECOND_BACK_PRESS_DELAY)
            isBackPressed = false
        }
    }

    override fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        // The player view gets the key first, and the activity handler sees only keys the player
        // did not consume.
        return binding.vodPlayerView.dispatchKeyEvent(event) ||
                KeyEventHandler.activityDispatchKeyEvent(activity, event)
    }

    override fun onDestroyView() {
        // The position is read before super.onDestroyView, while the view lifecycle is not yet
        // destroyed.
        viewModel.setCurrentPlaybackPosition(vodPlayerLifecycleObserver.exoPlayer.currentPosition)
        super.onDestroyView()
    }

    companion object {
        /**
         * The window for the second press, in milliseconds.
         */
        private const val SECOND_BACK_PRESS_DELAY = 2000L
    }
}
