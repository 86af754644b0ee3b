package com.cyleto.ui.vod.series.player

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import animations.fadeTo
import clickhandlers.PlaybackClickListener
import ui.dialog.ActionClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.istar.onlinetv.R
import com.cyleto.ui.vod.series.detail.SeriesDetailsViewModel
import kotlinx.coroutines.flow.collect
import app.player.PlayerAction
import playerbase.BasePlayerFragment
import playerbase.SeriesArgs
import series.action.SeriesAction
import app.shared.Singletons
import vod.SubtitleDomain

class SeriesPlayerFragment : BasePlayerFragment() {

    private val seriesArgs by navArgs<SeriesArgs>()
    private val seriesDetailsViewModel: SeriesDetailsViewModel by activityViewModels()
    private var autoPlayPending = true

    override fun loadEpisodes() {
        val singleton = Singletons.EMPTY
        val episodeListType = object : TypeToken<List<SubtitleDomain>>() {}.type

        val gson = Gson()
        // The episode list arrives as JSON in the navigation arguments and is parsed into subtitle
        // models.
        val episodeModels : List<SubtitleDomain> = gson.fromJson(seriesArgs.episodesJson, episodeListType)
        playerViewModel.dispatch(PlayerAction.AddSubtitles(episodeModels))
    }

    override fun requestSeriesDetails() {
        playerViewModel.dispatch(PlayerAction.Play(seriesArgs.url))
    }

    override fun reportProgress() {
        // With no player, duration falls back to 1 and position to 0, so nothing is reported.
        val duration = playerHolder.player?.D() ?: 1L
        val position = playerHolder.player?.R() ?: 0L
            // Only positions past 2000 ms are saved to continue watching.
            if (position > 2000) {
                seriesDetailsViewModel.handleIntent(
                    SeriesAction.UpsertSeriesToCw(position, duration)
                )
        }
    }

    override fun resumePlayback() {
        // Seeks to the saved episode position once; later resumes keep the player's current
        // position.
        if (autoPlayPending) {
            // The stored position of the selected episode is read from the two details flows at
            // the moment playback resumes.
            val episode = seriesDetailsViewModel.episodesStateFlow.value[seriesDetailsViewModel.selectionStateFlow.value.selectedEpisodeIndex]
            playerHolder.player?.a0(episode.position)
            autoPlayPending = false
        }
    }

    override fun setupViews() {
        attachPlayer(this, binding, initialMuted = false)

        binding.titleText.text = seriesArgs.title
        binding.seriesItemsGroup.isVisible = true

        // Episode updates
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            seriesDetailsViewModel.selectionStateFlow.collect { state ->

                binding.seasonAndEpisodeText.text = binding.root.context.getString(
                    R.string.season_and_episode,
                    state.selectedSeasonIndex + 1, // 1-based
                    state.selectedEpisodeIndex + 1 // 1-based
                )

                // Next / previous episode buttons
                val episodes = seriesDetailsViewModel.episodesStateFlow.value
                // Branches are checked in order, so on the last episode only the next button
                // changes and the previous button keeps its prior state. With 5 episodes, index 4
                // disables next; index 2 enables both; index 0 disables previous only.
                when {
                    state.selectedEpisodeIndex + 1 >= episodes.size -> {
                        binding.playNextEpisode.isEnabled = false
                        binding.playNextEpisode.isFocusable = false
                        binding.playNextEpisode.fadeTo(0f, 250L)
                    }

                    // Also re-enables next, which a previous last-episode selection may have
                    // hidden.
                    state.selectedEpisodeIndex - 1 >= 0 -> {
                        binding.playPreviousEpisode.isEnabled = true
                        binding.playPreviousEpisode.isFocusable = true

                        binding.playPreviousEpisode.fadeTo(1f, 250L)
                        binding.playNextEpisode.isEnabled = true
                        binding.playNextEpisode.isFocusable = true
                        binding.playNextEpisode.fadeTo(1f, 250L)
                    }

                    else -> {
                        binding.playPreviousEpisode.isEnabled = false
                        binding.playPreviousEpisode.isFocusable = false
                        binding.playPreviousEpisode.fadeTo(0f, 250L)
                    }
                }
            }
        }
    }

    override fun setSeriesItemsVisible(visible: Boolean) {
        binding.seriesItemsGroup.isVisible = visible
    }

    override fun bindClickListeners() {
        binding.playNextEpisode.setOnClickListener(ActionClickListener(this, 4))
        binding.playPreviousEpisode.setOnClickListener(PlaybackClickListener(this, 2))
    }

    companion object {
        const val defaultIndex = 0
    }
}
