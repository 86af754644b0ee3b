package com.cyleto.ui.vod.movies.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.PlayerIntentFactory
import app.ui.base.MovieDetailDialog
import app.ui.vod.BaseVodFragment
import app.ui.vod.VodArgs
import com.cyleto.domain.model.vod.VodItem
import com.cyleto.domain.model.vod.VodMappers
import com.cyleto.domain.model.vod.VodType
import com.cyleto.ui.viewmodels.vod.movies.all.AllMoviesViewModel
import com.cyleto.ui.vod.databinding.FragmentWelviNoBinding
import subtitle.SubtitleJson

class AllMoviesFragment : BaseVodFragment() {

    private val viewModel: AllMoviesViewModel by viewModels()
    private val args: VodArgs by navArgs()

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelviNoBinding =
        FragmentWelviNoBinding::inflate

    override fun provideViewModel(): ViewModel = viewModel

    override fun loadData() {
        // The second argument is passed as false on every load from this screen.
        viewModel.loadPage(args.url, false)
    }

    override fun showMovies(items: List<VodItem>) {
        moviesAdapter().setItems(VodMappers.map(items))
    }

    override fun onMovieClick(vod: VodItem) {
        // The intent is built only when the dialog's action fires, not when the item is clicked.
        val dialog = MovieDetailDialog {
            // Both casts assume every clicked item is a VodType.Movie; any other vod type throws
            // ClassCastException when the dialog action runs.
            val subtitlesJson = SubtitleJson.subtitlesToJson((vod.vodType as VodType.Movie).subtitles)
            val watchlistId = (vod.vodType as VodType.Movie).watchlistId
            val intent = PlayerIntentFactory.create(
                subtitlesJson,
                vod.title,
                vod.category,
                watchlistId,
                vod.url,
                vod.isFavorite,
                vod.rating,
                vod.name,
                vod.name,
                vod.poster,
                vod.durationMs
            )
            findNavController().navigate(intent)
        }
        dialog.showMovieDetail(vod, childFragmentManager)
    }
}
