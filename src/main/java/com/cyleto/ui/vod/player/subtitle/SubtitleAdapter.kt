/*
 * Lists subtitle languages with a check mark on one row and reports taps on an unchecked row to
 * the listener. The checked index lives in the adapter, not in the items. On a tap, the old and
 * new rows are both refreshed so that their check marks swap.
 */
package com.cyleto.ui.vod.player.subtitle

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import vod.SubtitleDomain as Subtitle
import com.cyleto.ui.vod.databinding.SubtitleItemBinding

class SubtitleAdapter(
    private val listener: SubtitleItemListener?
) : ListAdapter<Subtitle, SubtitleAdapter.SubtitleViewHolder>(diffCallback) {

    /**
     * Starts at 0, so the first row shows as checked before any tap.
     */
    private var checkedPosition = 0

    inner class SubtitleViewHolder(private val binding: SubtitleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(subtitle: Subtitle){
            binding.let {
                // The check mark depends on the row's position, not on the subtitle, so moving the
                // check needs both rows to be rebound.
                it.checkMark.isVisible = adapterPosition == checkedPosition
                it.subtitleLanguage.text = subtitle.language
                it.root.setOnClickListener { _ ->
                    if (!it.checkMark.isVisible){
                        setCheckedPosition(adapterPosition)
                        listener?.onSubtitleItemClicked(subtitle)
                    }
                }
            }
        }
    }

    /**
     * If 0 is checked and row 2 is tapped, rows 0 and 2 are rebound, moving the mark from 0 to 2.
     */
    fun setCheckedPosition(position: Int){
        notifyItemChanged(checkedPosition)
        checkedPosition = position
        notifyItemChanged(checkedPosition)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Subtitle>() {
            // Rows with the same language count as the same item, and a change to any other field
            // rebinds that row.
            override fun areItemsTheSame(oldItem: Subtitle, newItem: Subtitle): Boolean =
                oldItem.language == newItem.language

            override fun areContentsTheSame(oldItem: Subtitle, newItem: Subtitle): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubtitleViewHolder =
        SubtitleViewHolder(SubtitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SubtitleViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current)
    }
}
