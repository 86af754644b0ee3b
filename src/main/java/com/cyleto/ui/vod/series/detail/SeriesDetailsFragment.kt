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
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import series.action.SeriesAction
import detail.EpisodeAdapter
import detail.SeasonAdapter
import backpress.BackPressCallback
import backpress.FavoriteBackCallback
import app.base.BaseFragment
import app.vod.series.SeriesDetailsFragmentArgs
import databinding.FragmentSeriesDetailsBinding
import app.ui.drawable.GradientDrawables
import extensions.bindExpandCollapse
import app.favorite.ActionResult
import listener.ActionEventListener
import log.Logger
import main.MainAction
import navigation.MainGraphDirections
import subtitle.SubtitleJson

@AndroidEntryPoint
class SeriesDetailsFragment : BaseFragment<FragmentSeriesDetailsBinding, SeriesDetailsViewModel>(),
  ActionEventListener {

  companion object {
    const val defaultPosition = 0
  }

  private val backHandler = BackPressCallback()
  override val bindingInflater = FragmentSeriesDetailsBinding::inflate
  val viewModel by activityViewModels<SeriesDetailsViewModel>()
  private val mainViewModel by activityViewModels<MainViewModel>()
  val args by navArgs<SeriesDetailsFragmentArgs>()
  private var firstLoad = true

  @Inject
  lateinit var glide: RequestManager
  private lateinit var seasonsAdapter: SeasonAdapter
  private lateinit var episodesAdapter: EpisodeAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    episodesAdapter = EpisodeAdapter { episodeUI ->
      viewModel.handleIntent(SeriesAction.SelectEpisode(episodeUI.episode - 1))

      findNavController().navigate(
        MainGraphDirections.actionGlobalSeriesPlayerFragment(
          args.movieName,
          episodeUI.link,
          SubtitleJson.subtitlesToJson(episodeUI.subtitle),
          args.autoSeekToCurrentPosition
        )
      )
    }
    Logger.log("season url: ${args.movieSeason}")

    // The view model is shared with the activity, so state from a previously shown series is
    // dismissed before this one is set.
    viewModel.handleIntent(SeriesAction.Dismiss)
    viewModel.handleIntent(
      SeriesAction.SetCurrentSeries(
        Series(
          args.movieSeason,
          args.plot,
          args.isFavorite,
          args.genres,
          args.id,
          args.movieName,
          args.cover,
          args.imagePoster,
          args.trailer,
          args.thumbnail
        )
      )
    )
    viewModel.handleIntent(SeriesAction.GetSeriesSeasons(args.movieSeason))
    viewModel.handleIntent(SeriesAction.InitFavoriteState(args.isFavorite))

    seasonsAdapter = SeasonAdapter(viewModel) {
      // Switching season resets the episode index to 0 before the new season is selected, so an
      // index from the old season is never applied to a shorter episode list.
      viewModel.handleIntent(SeriesAction.SelectEpisode(0))
      viewModel.handleIntent(SeriesAction.SelectSeason(it))
      episodesAdapter.submitList(viewModel.episodesFlow.value)
    }
    actionEventListener = this
  }

  override fun onActionHeaderEvent(event: ActionHeaderEvent) {
    when (event) {
      is ActionHeaderEvent.ChangeTime,
      ActionHeaderEvent.ContentReload,
      ActionHeaderEvent.ContentStop -> Unit
      ActionHeaderEvent.ExitApp -> requireActivity().finish()
      ActionHeaderEvent.RefreshLogin -> mainViewModel.handleIntent(MainAction.RefreshLogin)
      else -> Unit
    }
  }


  override fun setupView(): Unit = binding.run {
    // The back callback is registered with this fragment as lifecycle owner, so it is removed when
    // the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this@SeriesDetailsFragment,
      FavoriteBackCallback(args.fromFavorites, this@SeriesDetailsFragment)
    )

    seriesTitle.text = args.movieName
    seriesDescription.text = args.plot

    // The plot argument can arrive as the literal text "null"; in that case the description is
    // hidden rather than showing that word.
    if (args.plot == "null") {
      seriesDescription.visibility = View.GONE
    }

    glide.load(args.cover)
      .into(seriesCover)

    seasonsList.adapter = seasonsAdapter
    episodesList.adapter = episodesAdapter

    addToFavoriteButton.shrink()
    addToFavoriteButton.bindExpandCollapse(
      { addToFavoriteButton.extend() },
      { addToFavoriteButton.shrink() },
    )

    addToFavoriteButton.setOnClickListener {
      viewModel.handleIntent(SeriesAction.ToggleFavorite)
    }

    val gradient = binding.root.background
    // This cast assumes the layout root's background is a plain ColorDrawable; any other drawable
    // type throws ClassCastException here.
    val originalBackground = (gradient as ColorDrawable).color

    // The gradient runs from the root's own background colour to transparent, so the cover image
    // fades into the page.
    val black = listOf(originalBackground, Color.TRANSPARENT).toIntArray()

    binding.seriesCoverLayer.background = GradientDrawables
      .horizontalGradient
      .apply { colors = black }

    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      launch {
        viewModel.seasonsFlow.collect {
          // Local series data is requested only once the seasons list is non-empty.
          if (it.isNotEmpty()) {
            viewModel.handleIntent(
              SeriesAction.GetLocalSeries(args.id)
            )
          }
        }
      }

      launch {
        viewModel.episodesFlow.collect {
          binding.episodesList.setSelectedPosition(viewModel.selectionStateFlow.value.episodeIndex)
        }
      }

      launch {
        // Each selection change reloads the episodes of the selected season.
        viewModel.selectionStateFlow.collect {
          viewModel.handleIntent(SeriesAction.SetEpisodes(it.selectedSeason))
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

          // Only a Failure or Success result shows a toast; any other value ends this collection
          // pass without doing anything.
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
        viewModel.seekStateFlow.collect {
          // A false seek state is ignored.
          if (!it) return@collect

          println("calculating indexes")
          // On the first load, jump to the highest season and its highest episode
          if (firstLoad && args.autoSeekToCurrentPosition) {
            println("should seek && first time")
            val lastSeason = viewModel.selectedSeriesFlow.value?.seasonList?.maxByOrNull { it.season }
            val lastEpisode = lastSeason?.episodeList?.maxByOrNull { it.episode }

            // With no season list the season number falls back to 0, and the same value is used
            // for both SelectSeason and SetEpisodes so the two stay in step.
            val seasonNumber = lastSeason?.season ?: 0
            // Episode numbers are 1-based and the selection is a 0-based index, so episode 5
            // becomes index 4; with no episodes found the index falls back to 0.
            val episodeIndex = if (lastEpisode != null) lastEpisode.episode - 1 else 0

            viewModel.handleIntent(SeriesAction.SelectSeason(seasonNumber))
            viewModel.handleIntent(SeriesAction.SelectEpisode(episodeIndex))
            viewModel.handleIntent(SeriesAction.SetEpisodes(seasonNumber))
          }

          println("submitting Lists")
          // The seasons adapter receives only the season numbers.
          seasonsAdapter.submitList(viewModel.seasonsFlow.value.map { it.season })
          episodesAdapter.submitList(viewModel.episodesFlow.value)


          // Any earlier selection job is cancelled first, so only the latest seek result moves the
          // episode list.
          sessionJob?.cancel()
          sessionJob = lifecycleScope.launch {
            binding.episodesList.setSelectedPosition(viewModel.selectionStateFlow.value.episodeIndex)
          }

          // Reports that the seek pass is finished.
          viewModel.handleIntent(SeriesAction.SeriesAction_Done())
        }
      }
    }
  }

  var sessionJob: Job? = null
}
