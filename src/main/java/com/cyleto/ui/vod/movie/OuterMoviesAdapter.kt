/*
 * Shows one row for each movie category, and each row binds a category name and a new inner
 * adapter that holds that category's movies. The listener given to the constructor is passed to
 * every inner adapter, so focus and click events from all rows reach the same handler. Rows are
 * matched by category name, and full equality decides whether a matched row is rebound.
 */
package com.cyleto.ui.vod.movie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.RequestManager
import com.cyleto.domain.model.vod.PackagedVodCategory
import com.cyleto.domain.model.vod.movie.Movie
import com.cyleto.ui.vod.databinding.OuterCategoryItemBinding
import com.cyleto.ui.vod.generics.adapters.OuterAdapter
import com.cyleto.ui.vod.generics.viewholder.BaseOuterViewHolder
import com.cyleto.ui.vod.utils.InnerItemListener

class OuterMoviesAdapter(
    private val glide: RequestManager,
    innerListener: InnerItemListener<Movie>
) : OuterAdapter<PackagedVodCategory<Movie>, OuterMoviesAdapter.OuterMoviesViewHolder, Movie>(diffCallback) {

    override val listener: InnerItemListener<Movie> = innerListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseOuterViewHolder<PackagedVodCategory<Movie>> {
        val binding = OuterCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OuterMoviesViewHolder(binding)
    }

    /**
     * It is an inner class so that bind can reach the outer adapter's glide and listener.
     */
    inner class OuterMoviesViewHolder(
        binding: OuterCategoryItemBinding
    ) : BaseOuterViewHolder<PackagedVodCategory<Movie>>(binding) {

        override fun bind(item: PackagedVodCategory<Movie>) {
            // A new inner adapter is made on each bind and gets the row's adapterPosition as it
            // stands at bind time.
            val innerAdapter = InnerMoviesAdapter(glide, listener, adapterPosition)
            innerAdapter.submitList(item.items)
            binding.innerVodRecyclerView.adapter = innerAdapter
            binding.categoryName.text = item.categoryName
        }

    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PackagedVodCategory<Movie>>() {
            override fun areItemsTheSame(
                oldItem: PackagedVodCategory<Movie>,
                newItem: PackagedVodCategory<Movie>
            ): Boolean = oldItem.categoryName == newItem.categoryName

            override fun areContentsTheSame(
                oldItem: PackagedVodCategory<Movie>,
                newItem: PackagedVodCategory<Movie>
            ): Boolean = oldItem == newItem
        }
    }

}
