/*
 * Plays one series episode in the inherited player screen and keeps the SeriesDetailsViewModel,
 * shared at activity scope, in step with it. initViews decodes the subtitle list from the
 * navigation argument and gives it to the player. bindObservers starts playback of the argument
 * URL. The first ready callback seeks to the episode's saved position, and a pause past a
 * threshold sends the position and duration through UpsertSeriesToCw. The season and episode label
 * and the next and previous buttons follow the selection flow, and playEpisode moves both the
 * selection and the player to another episode.
 */
package com.cyleto.ui.vod.series.player

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.media.ViewAnimations
import media.DefaultSubtitle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.istar.onlinetv.R
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import kotlinx.coroutines.flow.collect
import app.player.PlayerAction
import ui.player.InjectableFragment
import ui.player.SeriesPlayerFragmentArgs
import series.action.SeriesAction
import app.shared.Singletons
import vod.SubtitleDomain

class SeriesPlayerFragment : InjectableFragment() {

    /**
     * Supplies the title, the URL and the subtitle list as JSON text, and this fragment reads all
     * three.
     */
    private val seriesArgs by navArgs<SeriesPlayerFragmentArgs>()
    /**
     * Scoped to the activity, so the selection and episode list read here are the ones set on the
     * details screen.
     */
    private val seriesDetailsViewModel: SeriesDetailsViewModel by activityViewModels()
    /**
     * Stays true until the first onPlaybackReady has sought to the saved position. Episodes
     * started later through playEpisode are not sought.
     */
    private var autoPlayPending = true

    override fun initViews() {
        val singleton = Singletons.EMPTY
        // The TypeToken keeps the generic element type at runtime, so Gson builds SubtitleDomain
        // objects and not untyped maps.
        val episodeListType = object : TypeToken<List<SubtitleDomain>>() {}.type

        val gson = Gson()
        val episodeModels : List<SubtitleDomain> = gson.fromJson(seriesArgs.subtitle, episodeListType)
        vodViewModel.handleAction(PlayerAction.AddSubtitles(episodeModels))
    }

    override fun bindObservers() {
        vodViewModel.handleAction(PlayerAction.Play(seriesArgs.url))
    }

    override fun onPlayerPaused() {
        // With no player, the fallbacks give a duration of 1 and a position of 0. Position 0 never
        // passes the check below, so nothing is sent.
        val duration = playerWrapper.player?.duration ?: 1L
        val position = playerWrapper.player?.currentPosition ?: 0L
            // A pause at position 1500 sends nothing. A pause at 2500 sends 2500 together with the
            // duration.
            if (position > 2000) {
                seriesDetailsViewModel.handleAction(
                    SeriesAction.UpsertSeriesToCw(position, duration)
                )
        }
    }

    override fun onPlaybackReady() {
        if (autoPlayPending) {
            // The index comes from the current selection, and the stored position of that entry in
            // the current episode list becomes the start point.
            val episode = seriesDetailsViewModel.episodesStateFlow.value[seriesDetailsViewModel.selectionStateFlow.value.selectedEpisodeIndex]
            playerWrapper.player?.seekTo(episode.position)
            autoPlayPending = false
        }
    }

    override fun bindPlayerView() {
        registerBackCallback(binding, false)

        binding.vodName.text = seriesArgs.title
        binding.seriesItemsGroup.isVisible = true

        // Episode updates
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            seriesDetailsViewModel.selectionStateFlow.collect { state ->

                binding.seasonAndEpisode.text = binding.root.context.getString(
                    R.string.season_and_episode,
                    state.selectedSeasonIndex + 1, // 1-based
                    state.selectedEpisodeIndex + 1 // 1-based
                )

                // Next / previous episode buttons
                val episodes = seriesDetailsViewModel.episodesStateFlow.value
                // Each button follows its own rule: next shows while a later episode exists,
                // previous while an earlier one does. With 5 episodes, index 4 disables next;
                // index 2 enables both; index 0 disables previous.
                when {
                    state.selectedEpisodeIndex + 1 >= episodes.size -> {
                        binding.playNextEpisode.isEnabled = false
                        binding.playNextEpisode.isFocusable = false
                        ViewAnimations.animateAlpha(binding.playNextEpisode, 0f, 250L)
                    }

                    else -> {
                        binding.playNextEpisode.isEnabled = true
                        binding.playNextEpisode.isFocusable = true
                        ViewAnimations.animateAlpha(binding.playNextEpisode, 1f, 250L)
                    }
                }
                when {
                    state.selectedEpisodeIndex - 1 >= 0 -> {
                        binding.playPreviousEpisode.isEnabled = true
                        binding.playPreviousEpisode.isFocusable = true

                        ViewAnimations.animateAlpha(binding.playPreviousEpisode, 1f, 250L)
                    }

                    else -> {
                        binding.playPreviousEpisode.isEnabled = false
                        binding.playPreviousEpisode.isFocusable = false
                        ViewAnimations.animateAlpha(binding.playPreviousEpisode, 0f, 250L)
                    }
                }
            }
        }
    }

    override fun onFullscreenChanged(visible: Boolean) {
        // The episode controls show and hide together with the flag passed in.
        binding.seriesItemsGroup.isVisible = visible
    }

    override fun onSetupComplete() {
        // Next / previous episode: the bodies of the merged click classes' cases
        // (ui.dialog.ActionClickListener 4, app.account.FragmentClickListener 2): select the
        // episode, give the player its subtitles (none chosen) and then its link.
        binding.playNextEpisode.setOnClickListener { playEpisode(seriesDetailsViewModel.selectionStateFlow.value.selectedEpisodeIndex + 1) }
        binding.playPreviousEpisode.setOnClickListener { playEpisode(seriesDetailsViewModel.selectionStateFlow.value.selectedEpisodeIndex - 1) }
    }

    /** Plays the episode at [index] of the selected season; outside the season nothing happens. */
    fun playEpisode(index: Int) {
        val episodes = seriesDetailsViewModel.episodesStateFlow.value
        // From the last of 5 episodes, next asks for index 5 and returns here with nothing
        // changed.
        if (index < 0 || index >= episodes.size) return
        val episode = episodes[index]
        // Updating the selection first drives the label and button updates collected in
        // bindPlayerView.
        seriesDetailsViewModel.handleAction(SeriesAction.SelectEpisode(index))
        vodViewModel.handleAction(PlayerAction.AddSubtitles(episode.subtitle))
        vodViewModel.handleAction(PlayerAction.ChangeSubtitle(DefaultSubtitle.INSTANCE))
        vodViewModel.handleAction(PlayerAction.Play(episode.link))
    }

    companion object {
        const val defaultIndex = 0
    }
}
