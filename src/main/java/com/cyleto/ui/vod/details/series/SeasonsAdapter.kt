/*
 * Shows a list of season numbers with one row highlighted. The highlighted row is tracked by its
 * position in currentSelectedSeason, which starts at the first row. Clicking an unselected row, or
 * calling selectSeason, moves the highlight and reports the new position to the listener. That
 * listener must be set before either happens. Moving the highlight marks the old and new rows as
 * changed, so their bind calls recompute isSelected.
 */
package com.cyleto.ui.vod.details.series

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyleto.ui.vod.R
import com.cyleto.ui.vod.databinding.SeasonItemBinding

class SeasonsAdapter : ListAdapter<Int, SeasonsAdapter.SeasonsViewHolder>(diffUtil) {

    private lateinit var listener: SeasonItemListener

    fun setSeasonItemListener(listener: SeasonItemListener) {
        this.listener = listener
    }

    interface SeasonItemListener {
        fun onSeasonItemClick(seasonPosition: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonsViewHolder {
        val binding = SeasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeasonsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeasonsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class SeasonsViewHolder(private val binding: SeasonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Clicks on the row that is already selected are ignored, so the listener is not told
            // again about the current season.
            binding.seasonFocusableItem.setOnClickListener { view ->
                if (!view.isSelected) {
                    selectSeason(adapterPosition)
                }
            }
        }

        fun bind(season: Int) {
            // Selection comes from the row position on every bind and is never stored in the item,
            // so recycled views pick up the right state.
            binding.seasonFocusableItem.isSelected = currentSelectedSeason == adapterPosition
            binding.seasonItem.text = binding.root.context.getString(R.string.season, season)
        }
    }

    private var currentSelectedSeason = 0

    private fun changeSelectedItem(bindingAdapterPosition: Int) {
        // Example: with row 0 selected, selecting row 2 marks rows 0 and 2 as changed and then
        // stores 2. On rebind, row 0 loses the highlight and row 2 gains it.
        notifyItemChanged(currentSelectedSeason)

        notifyItemChanged(bindingAdapterPosition)
        currentSelectedSeason = bindingAdapterPosition
    }

    fun selectSeason(seasonPosition: Int) {
        changeSelectedItem(seasonPosition)
        listener.onSeasonItemClick(seasonPosition)
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<Int>() {

            override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
                return newItem == oldItem
            }

            override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
                return newItem == oldItem
            }
        }
    }
}
