/*
 * Fills a RecyclerView with episode rows, each showing a formatted episode label. A row grows when
 * it gains focus and shrinks back when it loses it. A click reports the episode and its one-based
 * row position through the listener set by setEpisodeItemListener. Updates submitted to the
 * ListAdapter are diffed by episode link.
 */
package com.cyleto.ui.vod.details.series

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyleto.domain.model.vod.series.Episode
import com.cyleto.ui.base.utils.animateScale
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.databinding.EpisodeItemBinding

class EpisodesAdapter : ListAdapter<Episode, EpisodesAdapter.EpisodesViewHolder>(diffUtil) {
    /**
     * Lateinit, so a row click before setEpisodeItemListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: EpisodeItemListener

    fun setEpisodeItemListener(episodeListener: EpisodeItemListener) {
        listener = episodeListener
    }

    interface EpisodeItemListener {
        fun onItemClick(episode: Episode, episodeNumber: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodesViewHolder {
        val binding = EpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpisodesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EpisodesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class EpisodesViewHolder(private val binding: EpisodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per view holder in init, because the focus scaling does not depend on which
            // episode is bound.
            binding.root.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus)
                    v.animateScale(SCALE_UP_VALUE)
                else
                    v.animateScale(NORMAL_SCALE_VALUE)
            }
        }
        fun bind(episode: Episode) {
            binding.episodeNumber.text =
                binding.root.context.getString(R.string.episode, episode.episode)
            binding.root.setOnClickListener {
                // The number passed is the row position plus one, for example 1 for the first row.
                // It is read at click time and does not come from episode.episode.
                listener.onItemClick(
                    episode,
                    adapterPosition + 1
                )
            }
        }
    }

    companion object {
        private const val NORMAL_SCALE_VALUE = 1.0f
        private const val SCALE_UP_VALUE = 1.13f
        private val diffUtil = object : DiffUtil.ItemCallback<Episode>() {
            override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean {
                // Rows with the same link count as the same item. An episode whose other fields
                // change but whose link stays the same is updated in place rather than removed and
                // re-added.
                return newItem.link == oldItem.link
            }

            override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean {
                return newItem == oldItem
            }
        }
    }
}
