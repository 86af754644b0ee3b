/*
 * Shows one category's movies on the shared VOD list screen. loadItems requests the page for the
 * category link from the navigation arguments, and onSuccess turns the movies into VodItems for
 * the adapter. Clicking an item opens a detail dialog, and that dialog's action builds the player
 * request and navigates to it.
 */
package com.cyleto.ui.vod.movies.all

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import player.PlayerIntentFactory
import app.ui.base.MovieDetailDialog
import app.movies4.AllMoviesFragmentArgs
import com.cyleto.domain.model.vod.movie.Movie
import vod.VodItem
import vod.VodType
import vod.toVodItems
import com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel
import subtitle.SubtitleJson

class AllMoviesFragment : Hilt_AllMoviesFragment<Movie, AllMoviesViewModel>() {

    private val allMoviesViewModel: AllMoviesViewModel by viewModels()
    private val args: AllMoviesFragmentArgs by navArgs()

    override fun getViewModel(): AllMoviesViewModel = allMoviesViewModel

    override fun loadItems() {
        // args is read lazily here, so this must run after the fragment has received its
        // navigation arguments.
        allMoviesViewModel.loadPage(args.categoryLink, false)
    }

    override fun onSuccess(success: List<Movie>) {
        vodAdapter.submitList(success.toVodItems())
    }

    override fun onItemClick(vod: VodItem) {
        val dialog = MovieDetailDialog {
            // Both casts assume every item on this screen is VodType.Movie; any other type throws
            // ClassCastException when the dialog action runs, not when the item is clicked.
            val subtitlesJson = SubtitleJson.subtitlesToJson((vod.vodType as VodType.Movie).subtitles)
            val url = (vod.vodType as VodType.Movie).url
            // The item's fields are forwarded in this fixed order, and the last three arguments
            // are the same constants for every movie opened from this screen.
            val intent = PlayerIntentFactory.create(
                subtitlesJson,
                vod.name,
                vod.id,
                url,
                vod.description,
                vod.favorite,
                vod.genre,
                vod.cover,
                vod.poster,
                vod.trailer,
                vod.thumbnail,
                false,
                0L,
                0L
            )
            findNavController().navigate(intent)
        }
        // Using childFragmentManager ties the dialog to this fragment rather than to the activity.
        dialog.showMovieDetail(vod, childFragmentManager)
    }
}
