/*
 * Shows channel type names as selectable rows, with exactly one highlighted position. Clicking an
 * unselected row notifies the listener and rebinds the previously selected row so it loses its
 * highlight. The clicked view is marked selected directly. Both lateinit fields must be set
 * through their setters before the list is laid out or clicked. Position 0 is selected at start
 * and after resetSelectedPosition.
 */
package com.cyleto.ui.live.channels.type

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyleto.ui.live.databinding.ChannelTypeItemBinding

class ChannelTypeAdapter : RecyclerView.Adapter<ChannelTypeAdapter.ChannelTypeHolder>() {

    private lateinit var listener: OnChannelTypeItemClickListener
    private lateinit var channelTypeList: Set<String>
    /**
     * Index of the highlighted row within the set's iteration order.
     */
    private var currentPosition: Int = 0

    inner class ChannelTypeHolder(private val binding: ChannelTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(channelType: String) {
            binding.root.isSelected = currentPosition == adapterPosition
            binding.root.text = channelType
            binding.root.setOnClickListener {
                // Clicking the row that is already selected does nothing, so the listener never
                // fires twice for the same type.
                if (currentPosition != adapterPosition) {
                    listener.onItemClicked(channelType = channelType)
                    changeSelectedItem(it, adapterPosition)
                }
            }
        }
    }

    private fun changeSelectedItem(view: View, adapterPosition: Int) {
        // The old row is rebound later, after currentPosition has moved, so it draws unselected.
        notifyItemChanged(currentPosition)
        view.isSelected = true
        currentPosition = adapterPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelTypeHolder {
        return ChannelTypeHolder(
            ChannelTypeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ChannelTypeHolder, position: Int) {
        // Row order follows the set's iteration order.
        holder.bind(channelTypeList.elementAt(position))
    }

    override fun getItemCount(): Int = channelTypeList.size

    fun setChannelsTypeList(typeList: Set<String>) {
        channelTypeList = typeList
    }

    fun resetSelectedPosition() {
        if (currentPosition != 0) {
            currentPosition = 0
            // Rebinds every row only when the selection actually moves back to 0.
            notifyDataSetChanged()
        }
    }

    fun setChannelTypeClickListener(listener: OnChannelTypeItemClickListener) {
        this.listener = listener
    }

    interface OnChannelTypeItemClickListener {
        fun onItemClicked(channelType: String)
    }
}
