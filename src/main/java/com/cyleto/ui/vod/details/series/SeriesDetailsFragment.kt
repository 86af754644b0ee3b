/*
 * Shows a series' details: its name, description and backdrop image, a favorite button, a
 * horizontal list of season numbers and the episodes of the chosen season, and it opens the player
 * for a tapped episode. In onCreate it copies the navigation arguments and asks the view model for
 * the seasons. The view model then emits an event that setup collects to fill the seasons list.
 * Picking a season stores that season's episodes and position in the view model before the
 * episodes list is refreshed. The series and favorite listener live in the companion object and
 * are shared by every instance.
 */
package com.cyleto.ui.vod.details.series

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cyleto.domain.model.vod.series.Episode
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.ui.base.Event
import com.cyleto.ui.base.utils.animateAlpha
import com.cyleto.ui.base.utils.converter.NavigationTypeConverter
import com.cyleto.ui.base.utils.isRTL
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.databinding.FragmentSeriesDetailsBinding
import com.cyleto.ui.vod.databinding.VodNameDescriptionImageBinding
import com.cyleto.ui.vod.details.VodDetailListener
import com.cyleto.ui.vod.details.utils.setFavoriteButtonTextAndIcon
import com.cyleto.ui.vod.helpers.BaseHelper
import com.cyleto.ui.vod.series.SeriesFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class SeriesDetailsFragment : HiltVodDetailFragment<SeriesDetailsViewModel, FragmentSeriesDetailsBinding>(), EpisodesAdapter.EpisodeItemListener {

    /**
     * Injected by Hilt before onCreate, so setupVodNameDescription can use it to load the
     * backdrop.
     */
    @Inject
    lateinit var glide: RequestManager

    /**
     * Both adapters are created in setupAdaptersAndListeners, which setup runs before collecting
     * seasons, so the Success branch never sees them uninitialized.
     */
    lateinit var seasonsAdapter: SeasonsAdapter
    lateinit var episodesAdapter: EpisodesAdapter

    private val args: SeriesDetailsFragmentArgs by navArgs()

    /**
     * Copied from args in onCreate and read later in setup, so they must not be touched before
     * onCreate.
     */
    private lateinit var seriesSeasonsUrl: String
    private lateinit var seriesBackdropImage: String
    private lateinit var seriesName: String
    private lateinit var seriesDescription: String

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSeriesDetailsBinding =
        FragmentSeriesDetailsBinding::inflate

    private lateinit var vodNameDescriptionImageBinding: VodNameDescriptionImageBinding

    /**
     * The colors are set later in setupGradientDrawable, because the start color needs a context
     * that does not exist yet when the fragment is constructed.
     */
    private val gradientDrawable: GradientDrawable =
        GradientDrawable().apply {
            setGradientCenter(0.5f, 0.0f)
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = if (isRTL()) {
                GradientDrawable.Orientation.RIGHT_LEFT
            } else {
                GradientDrawable.Orientation.LEFT_RIGHT
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        seriesSeasonsUrl = args.seasonsUrl
        seriesBackdropImage = args.seriesBackdropImage
        seriesName = args.seriesName
        seriesDescription = args.seriesDescription
        // Sent before the view exists; the result reaches the UI only through the seasonResponse
        // collection in setup.
        viewModel.getSeasonResponse(seriesSeasonsUrl)
    }

    override val viewModelClass: Class<SeriesDetailsViewModel>
        get() = SeriesDetailsViewModel::class.java


    override fun setup() {
        // Binds the included name, description and image layout inside the root view, so it has to
        // happen before the two setup calls that use it.
        vodNameDescriptionImageBinding = VodNameDescriptionImageBinding.bind(binding.root)
        setupGradientDrawable()
        setupVodNameDescription()
        setupAdaptersAndListeners()

        lifecycleScope.launchWhenCreated {
            viewModel.seasonResponse.collect { event ->
                when (event) {
                    is Event.Loading -> {}

                    is Event.Success -> {
                        // Season numbers shown to the user start at 1
                        val seasonsList = ArrayList<Int>()
                        val results = event.data
                        // Only the number of seasons matters here: three seasons give the labels
                        // [1, 2, 3].
                        results.seasons.forEachIndexed { index, _ ->
                            seasonsList.add(index + 1)
                        }
                        seasonsAdapter.submitList(seasonsList)
                        seasonsAdapter.setSeasonItemListener(onSeasonItemClickListener(results.seasons))
                        // Passes the season position kept in the view model, which
                        // onSeasonItemClick updates whenever a season is chosen.
                        seasonsAdapter.selectSeason(viewModel.seasonPosition)
                    }

                    else -> {}
                }
            }
        }
        // Runs 200 ms after setup on the fragment's lifecycle scope.
        lifecycleScope.launch {
            delay(200)
            BaseHelper.applyDefaultValues(vodNameDescriptionImageBinding.fadingEdge)
        }
    }

    private fun setupAdaptersAndListeners() {
        val linearLayoutManager = (binding.seasonsList.layoutManager as LinearLayoutManager)
        binding.seasonsList.addOnScrollListener(getOnScrollListener(linearLayoutManager))
        binding.addTtoFavoriteButton.setOnClickListener {
            // Does nothing when no series was handed over through
            // setFavoriteButtonListenerAndSeries.
            series?.let { series ->
                favButtonListener?.onAddToFavoriteClicked(series)
                // The listener is told first and gets the series before its flag flips; only after
                // that is the button redrawn from the new state.
                series.favorite = !(series.favorite)
                setFavoriteButtonTextAndIcon(binding.addTtoFavoriteButton, series)
            }
        }
        seasonsAdapter = SeasonsAdapter()
        episodesAdapter = EpisodesAdapter()
        episodesAdapter.setEpisodeItemListener(this)
        binding.seasonsList.adapter = seasonsAdapter
        binding.episodesList.adapter = episodesAdapter
    }

    private fun setupVodNameDescription() {
        series?.let { setFavoriteButtonTextAndIcon(binding.addTtoFavoriteButton, it) }
        vodNameDescriptionImageBinding.vodName.text = seriesName
        vodNameDescriptionImageBinding.vodDescription.text = seriesDescription
        // skipMemoryCache keeps the backdrop out of Glide's memory cache, and the image fades in
        // over IMAGE_FADE_DURATION (1500 ms).
        glide.load(seriesBackdropImage)
            .skipMemoryCache(true)
            .transition(DrawableTransitionOptions.withCrossFade(IMAGE_FADE_DURATION))
            .into(vodNameDescriptionImageBinding.vodImage)
    }


    private fun getOnScrollListener(linearLayoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each arrow shows only when there is more to scroll that way. For example, with 5
                // seasons and rows 0 to 2 visible, the start arrow hides (first is 0) and the end
                // arrow shows (last 2 is not 4).
                if (linearLayoutManager.findFirstVisibleItemPosition() != 0) {
                    binding.seasonsStartArrow.animateAlpha(VISIBLE_ALPHA_VALUE)
                } else {
                    binding.seasonsStartArrow.animateAlpha(INVISIBLE_ALPHA_VALUE)
                }
                if (linearLayoutManager.findLastVisibleItemPosition() != linearLayoutManager.itemCount - 1) {
                    binding.seasonsEndArrow.animateAlpha(VISIBLE_ALPHA_VALUE)
                } else {
                    binding.seasonsEndArrow.animateAlpha(INVISIBLE_ALPHA_VALUE)
                }
            }
        }
    }

    private fun setupGradientDrawable() {
        // Linear gradient from the gradient start color to the color int 0, which is fully
        // transparent.
        val colorsArray = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.vod_gradient_start_color),
            INVISIBLE_ALPHA_VALUE.toInt()
        )
        gradientDrawable.colors = colorsArray
        vodNameDescriptionImageBinding.vodNameLayer.background = gradientDrawable
    }

    /**
     * The returned listener keeps the seasons list it was given, so seasonPosition must be a valid
     * index into it, or the lookup throws.
     */
    fun onSeasonItemClickListener(seasons: List<List<Episode>>): SeasonsAdapter.SeasonItemListener {
        return object : SeasonsAdapter.SeasonItemListener {
            override fun onSeasonItemClick(seasonPosition: Int) {
                viewModel.setEpisodesList(seasons[seasonPosition])
                viewModel.seasonPosition = seasonPosition
                // Reads the episodes back from the view model right after storing them, so the
                // adapter and the view model hold the same list.
                episodesAdapter.submitList(viewModel.getEpisodeList())
                episodesAdapter.notifyDataSetChanged()
                // Moves selection and focus to the first episode of the newly chosen season.
                binding.episodesList.setSelectedPosition(0)
                binding.episodesList.requestFocus()
            }
        }
    }

    override fun onItemClick(episode: Episode, itemPosition: Int) {
        // Subtitles are turned into a JSON string so they can be passed as a navigation argument.
        val convertedEpisodeSubsListToJson = NavigationTypeConverter.subtitleToJson(episode.subtitle)
        val action = SeriesFragmentDirections.actionGlobalVodPlayerFragment(
            args.seriesName, episode.link,
            convertedEpisodeSubsListToJson,
            requireContext().getString(
                R.string.season_and_episode,
                (viewModel.seasonPosition + 1),
                itemPosition
            )
        )
        binding.root.findNavController().navigate(action)
    }

    companion object {
        private const val IMAGE_FADE_DURATION = 1500
        private const val INVISIBLE_ALPHA_VALUE = 0f
        private const val VISIBLE_ALPHA_VALUE = 1f
        /**
         * Static fields shared by all instances of this fragment; they keep whatever was last set
         * until they are set again.
         */
        private var series: Series? = null
        private var favButtonListener: VodDetailListener<Series>? = null

        /**
         * Must be called before setup for the favorite button to get its initial text and icon and
         * to respond to clicks.
         */
        fun setFavoriteButtonListenerAndSeries(
            listener: VodDetailListener<Series>,
            displayedSeries: Series
        ) {
            favButtonListener = listener
            series = displayedSeries
        }
    }

}
