/*
 * Shows the detail screen for one series. It builds a Series from the navigation arguments and
 * hands it to an activity-scoped view model through SeriesAction calls, then renders the seasons,
 * the episodes and a favourite toggle. onCreate sends the setup actions and creates both adapters
 * before setupView binds them to views. While started, setupView collects the view model's flows:
 * each selection change sends SetEpisodes, and each true loadingFlow value resubmits both lists
 * and restores the selected episode.
 */
package com.cyleto.ui.vod.series.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import com.istar.onlinetv.R
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.ui.viewmodels.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import series.action.SeriesAction
import detail.EpisodeAdapter
import detail.SeasonAdapter
import backpress.FavoriteBackCallback
import app.vod.series.HiltSeriesFragment
import app.navigation2.NavGraphDirections
import request.Action
import app.vod.series.SeriesDetailsFragmentArgs
import databinding.FragmentSeriesDetailsBinding
import app.ui.drawable.GradientDrawables
import app.favorite.ActionResult
import actions.ActionEventListener
import logging.AppLogger
import subtitle.SubtitleJson

/**
 * Registers itself as the header ActionEventListener in onCreate, so header events for this screen
 * arrive in onActionEvent.
 */
@AndroidEntryPoint
class SeriesDetailsFragment : HiltSeriesFragment<FragmentSeriesDetailsBinding, SeriesDetailsViewModel>(),
  ActionEventListener {

  companion object {
    const val defaultPosition = 0
  }

  override fun getBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentSeriesDetailsBinding =
    FragmentSeriesDetailsBinding::inflate
  /**
   * Without this name, the property's JVM getter would be getViewModel(), which clashes with the
   * overridden getViewModel() method below.
   */
  @get:JvmName("seriesDetailsViewModel")
  val viewModel by activityViewModels<SeriesDetailsViewModel>()
  override fun getViewModel(): SeriesDetailsViewModel = viewModel
  private val mainViewModel by activityViewModels<MainViewModel>()
  val args by navArgs<SeriesDetailsFragmentArgs>()
  /**
   * Kept on the fragment rather than the view, so the one-time seek in the loadingFlow collector
   * runs once for each fragment instance, even if the view is rebuilt.
   */
  private var firstLoad = true

  @Inject
  lateinit var glide: RequestManager
  private lateinit var seasonsAdapter: SeasonAdapter
  private lateinit var episodesAdapter: EpisodeAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Episode numbers start at 1 but SelectEpisode takes a 0-based index, so episode 3 is stored
    // as index 2 before the player opens with that episode's link and its subtitles as JSON.
    episodesAdapter = EpisodeAdapter { episodeUI ->
      viewModel.handleAction(SeriesAction.SelectEpisode(episodeUI.episode - 1))

      findNavController().navigate(
        NavGraphDirections.ActionGlobalSeriesPlayerFragment(
          args.seriesName,
          episodeUI.link,
          SubtitleJson.subtitlesToJson(episodeUI.subtitle),
          args.shouldSeekPlayer
        )
      )
    }
    AppLogger.log("season url: ${args.seriesSeason}")

    // The view model is shared across the activity, so Dismiss is sent before the new series, its
    // seasons and its favourite flag are set.
    viewModel.handleAction(SeriesAction.Dismiss.instance)
    viewModel.handleAction(
      SeriesAction.SetCurrentSeries(
        Series(
          args.seriesSeason,
          args.seriesDescription ?: "",
          args.seriesFav,
          args.seriesGenre,
          args.seriesId,
          args.seriesName,
          args.seriesCover,
          args.seriesTrailer,
          args.seriesPoster,
          args.seriesThumbnail
        )
      )
    )
    viewModel.handleAction(SeriesAction.GetSeriesSeasons(args.seriesSeason))
    viewModel.handleAction(SeriesAction.InitFavoriteState(args.seriesFav))

    // A season click resets the episode index to 0 before it changes the season. The list it
    // submits is whatever episodesFlow holds at that moment, and the selectionStateFlow collector
    // then sends SetEpisodes for the new season.
    seasonsAdapter = SeasonAdapter(viewModel) {
      viewModel.handleAction(SeriesAction.SelectEpisode(0))
      viewModel.handleAction(SeriesAction.SelectSeason(it))
      episodesAdapter.submitList(viewModel.episodesFlow.value)
    }
    actionEventListener = this
  }

  override fun onActionEvent(event: ActionHeaderEvent) {
    // Only ExitApp and RefreshLogin do anything here; every other header event is ignored.
    when (event) {
      is ActionHeaderEvent.ChangeTime,
      ActionHeaderEvent.ContentReload,
      ActionHeaderEvent.ContentStop -> Unit
      ActionHeaderEvent.ExitApp -> requireActivity().finish()
      ActionHeaderEvent.RefreshLogin -> mainViewModel.onEvent(Action.Reset.instance)
      else -> Unit
    }
  }


  override fun setupView(): Unit = binding.run {
    // The callback is bound to this fragment's lifecycle, so it is removed when the fragment is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this@SeriesDetailsFragment,
      FavoriteBackCallback(args.fromDeepLink, this@SeriesDetailsFragment)
    )

    seriesTitle.text = args.seriesName
    seriesDescription.text = args.seriesDescription

    // A link's "null" description arrives as null (a nullable argument) and shows empty; a
    // description that is the literal text "null" is hidden rather than showing that word.
    if (args.seriesDescription == "null") {
      seriesDescription.visibility = View.GONE
    }

    glide.load(args.seriesCover)
      .into(seriesCover)

    seasonsList.adapter = seasonsAdapter
    episodesList.adapter = episodesAdapter

    addToFavoriteButton.shrink()
    addToFavoriteButton.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) addToFavoriteButton.extend() else addToFavoriteButton.shrink()
    }

    addToFavoriteButton.setOnClickListener {
      viewModel.handleAction(
        if (viewModel.playerStateFlow.value.isFavorite) SeriesAction.DeleteFromFavorite(args.seriesId)
        else SeriesAction.AddToFavorite(args.seriesId)
      )
    }

    val gradient = binding.root.background
    // The cast requires the root background to be a plain ColorDrawable, whose colour starts the
    // gradient.
    val originalBackground = (gradient as ColorDrawable).color

    // Fades from the screen's own background colour to transparent, so the cover image blends into
    // the page.
    val black = listOf(originalBackground, Color.TRANSPARENT).toIntArray()

    binding.seriesCoverLayer.background = GradientDrawables
      .horizontalGradient
      .apply { colors = black }

    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      launch {
        viewModel.seasonsFlow.collect {
          // Stored series data is requested only after a non-empty season list arrives; an empty
          // list does nothing.
          if (it.isNotEmpty()) {
            viewModel.handleAction(
              SeriesAction.GetLocalSeries(args.seriesId)
            )
          }
        }
      }

      launch {
        viewModel.episodesFlow.collect {
          // After each new episode list, the focus moves back to the remembered episode index.
          binding.episodesList.setSelectedPosition(viewModel.selectionStateFlow.value.selectedEpisodeIndex)
        }
      }

      launch {
        // Any selection change, even one that changes only the episode, sends SetEpisodes for the
        // selected season again.
        viewModel.selectionStateFlow.collect {
          viewModel.handleAction(SeriesAction.SetEpisodes(it.selectedSeasonIndex))
        }
      }

      launch {
        viewModel.playerStateFlow.collect {
          binding.addToFavoriteButton.setIconResource(
            if (it.isFavorite) R.drawable.ic_favorite_filled
            else R.drawable.ic_favorite_unfilled
          )

          binding.addToFavoriteButton.text = requireContext().getText(
            if (it.isFavorite) R.string.remove_from_favorite
            else R.string.add_to_favorite
          )

          // A Failure or Success message is shown as a short toast; any other value ends handling
          // for this emission.
          when (val requestMessage = it.favoriteRequestMessage) {
            is ActionResult.Failure -> requestMessage.message.run {
              Toast.makeText(
                requireContext(),
                this,
                Toast.LENGTH_SHORT
              )
                .show()
            }

            is ActionResult.Success -> requestMessage.message.run {
              Toast.makeText(
                requireContext(),
                this,
                Toast.LENGTH_SHORT
              )
                .show()
            }

            else -> return@collect
          }
        }
      }

      launch {
        viewModel.loadingFlow.collect {
          // Only true values rebuild the lists; false values are skipped.
          if (!it) return@collect

          println("calculating indexes")
          // On the first load only, jump to the highest watched season and its highest watched
          // episode of the stored history (what the continue-watching card shows)
          if (firstLoad && args.shouldSeekPlayer) {
            firstLoad = false
            println("should seek && first time")
            // With stored seasons 1, 2 and 3, where season 3 holds episodes up to 5, this selects
            // season 3 and episode index 4. If there is no history, both values fall back to 0.
            val lastSeason = viewModel.seriesFlow.value?.seasonList?.maxByOrNull { it.season }
            val lastEpisode = lastSeason?.episodeList?.maxByOrNull { it.episode }

            val seasonNumber = lastSeason?.season ?: 0
            val episodeIndex = if (lastEpisode != null) lastEpisode.episode - 1 else 0

            viewModel.handleAction(SeriesAction.SelectSeason(seasonNumber))
            viewModel.handleAction(SeriesAction.SelectEpisode(episodeIndex))
            viewModel.handleAction(SeriesAction.SetEpisodes(seasonNumber))
          }

          println("submitting Lists")
          seasonsAdapter.submitList(viewModel.seasonsFlow.value.map { it.season })
          episodesAdapter.submitList(viewModel.episodesFlow.value)


          // Only the latest focus restore is kept; a pending one is cancelled before a new one
          // starts.
          sessionJob?.cancel()
          sessionJob = lifecycleScope.launch {
            binding.episodesList.setSelectedPosition(viewModel.selectionStateFlow.value.selectedEpisodeIndex)
          }

          // Tells the view model that this round of list updates has been applied.
          viewModel.handleAction(SeriesAction.UpdateSyncDone())
        }
      }
    }
  }

  /**
   * Holds the latest focus-restore job, so the loadingFlow collector can cancel it before starting
   * another.
   */
  var sessionJob: Job? = null
}
