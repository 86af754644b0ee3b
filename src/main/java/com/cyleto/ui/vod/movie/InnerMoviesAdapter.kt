/*
 * Fills a horizontal row of movies for the outer category at the given position. The constructor
 * passes the Glide request manager and the diff callback up to InnerAdapter, and supplies the
 * listener and outer position that the base class declares as overridable. Each view holder
 * inflates the shared item layout and binds a movie's poster and name, and sets the more icon's
 * visibility from the movie id.
 */
package com.cyleto.ui.vod.movie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.RequestManager
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.ui.vod.databinding.InnerVodItemBinding
import com.cyleto.ui.vod.generics.adapters.InnerAdapter
import com.cyleto.ui.vod.generics.viewholder.BaseInnerViewHolder
import com.cyleto.ui.vod.utils.InnerItemListener

class InnerMoviesAdapter(
    glide: RequestManager,
    innerListener: InnerItemListener<Movie>,
    parentOuterPosition: Int
) : InnerAdapter<Movie, InnerMoviesAdapter.InnerMovieViewHolder, InnerVodItemBinding>(
    glide, diffCallback
) {
    companion object {
        /**
         * Identity rests on id alone, so a movie whose name changes still counts as the same item
         * and only its contents differ.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Movie>() {
            override fun areItemsTheSame(oldItem: Movie, newItem: Movie): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Movie, newItem: Movie): Boolean =
                oldItem == newItem
        }
    }

    override val listener: InnerItemListener<Movie> = innerListener
    /**
     * Index of the enclosing outer category, as given by the caller.
     */
    override val outerCategoryPosition: Int = parentOuterPosition

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseInnerViewHolder<Movie, InnerVodItemBinding> {
        val binding = InnerVodItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return InnerMovieViewHolder(binding)
    }

    inner class InnerMovieViewHolder(binding: InnerVodItemBinding) :
        BaseInnerViewHolder<Movie, InnerVodItemBinding>(binding) {
        override fun bind(item: Movie) {
            skeletonBinding.run {
                vodPoster.showVodPoster(item.poster, vodName)
                moreIcon.setIconVisibility(
                    vodId = item.id
                )
                vodName.text = item.name
            }
        }
    }
}
