/*
 * Binds channels to rows and tracks two positions: the selected row in currentPosition and the
 * focused row in focusedPosition. Selection changes through a row click or selectItem, each of
 * which rebinds the old and the new row. Focus moves only when a one-shot flag, focusSelected or
 * focusRequested, is set as the matching row binds, and binding clears that flag. The listener
 * hears plain clicks, repeat clicks on the selected row and long-press favourite toggles. Search
 * rows report every click as a plain click and skip the selection logic.
 */
package com.cyleto.ui.live.channels

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Channel
import com.bumptech.glide.RequestManager
import com.cyleto.ui.live.R
import com.cyleto.ui.live.databinding.ChannelItemBinding

/**
 * Rows of the channel list (and, with isSearch, of the keyboard's result list): number, icon, name,
 * favourite and time-shift icons; each row is a tenth of the list's height. Same behaviour as the
 * Java `channels.ChannelsAdapter` of the other copy.
 */
class ChannelsAdapter(
    private val glide: RequestManager,
    private val isSearch: Boolean = false,
) : RecyclerView.Adapter<ChannelsAdapter.ChannelViewHolder>() {

    /**
     * Assigned only through setList; outside code can read the list but not replace it.
     */
    var channelList: List<Channel> = emptyList()
        private set

    /** The selected (playing) row. */
    var currentPosition: Int = 0

    /**
     * Also updated by each row's focus listener, so it follows D-pad moves even when no request
     * was made.
     */
    private var focusedPosition = 0

    /** The focused row; setting it moves the focus there on the row's next bind. */
    var currentFocusedPosition: Int
        get() = focusedPosition
        /**
         * The JVM name keeps this setter from clashing with the setCurrentFocusedPosition function
         * below, which has the same signature.
         */
        @JvmName("assignCurrentFocusedPosition")
        set(value) {
            // Raised before the notify so that the row's rebind sees the request and takes focus.
            focusRequested = true
            focusedPosition = value
            notifyItemChanged(value)
        }

    /**
     * One-shot flag, set by selectItem with isOuterInvoke true and cleared when the selected row
     * binds and takes focus.
     */
    private var focusSelected = false
    private var focusRequested = false
    private var listener: OnChannelItemClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<Channel>) {
        channelList = list
        if (isSearch) notifyDataSetChanged()
    }

    fun setChannelItemClickListener(channelItemClickListener: OnChannelItemClickListener) {
        listener = channelItemClickListener
    }

    fun setCurrentFocusedPosition(position: Int) {
        currentFocusedPosition = position
    }

    /**
     * Rebinds the old row first so it drops its indicator, then the new one. Moving from 3 to 5
     * notifies row 3, then row 5.
     */
    fun selectItem(position: Int, isOuterInvoke: Boolean = false) {
        notifyItemChanged(currentPosition)
        currentPosition = position
        // Only outside callers move focus along with the selection; a row click already has focus.
        if (isOuterInvoke) focusSelected = true
        notifyItemChanged(position)
    }

    fun invokeChannelClickedListener(channel: Channel) {
        // Reports the channel with isOuterInvoke true, whereas row clicks pass false.
        listener?.onChannelClicked(channel, true)
    }

    /**
     * Does nothing when currentPosition is outside the list, because getOrNull returns null.
     */
    fun addCurrentItemToFavorite(isFavorite: Boolean) {
        channelList.getOrNull(currentPosition)?.let {
            it.favorite = isFavorite
            notifyItemChanged(currentPosition)
        }
    }

    override fun getItemCount(): Int = channelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val binding = ChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each row takes a tenth of the parent's height, so ten rows fill the list.
        if (parent.height > 0) {
            // For a 725-pixel list each row gets 72 pixels; integer division drops the remainder.
            binding.root.layoutParams = binding.root.layoutParams.apply { height = parent.height / 10 }
        }
        return ChannelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = channelList[position]
        val binding = holder.binding
        val context = binding.root.context
        binding.channelName.text = context.getString(R.string.channelNameFormat, channel.channelName)
        binding.timeShift.visibility = if (channel.timeShift.isNotEmpty()) View.VISIBLE else View.GONE
        if (channel.icon.isNotEmpty()) glide.load(channel.icon).into(binding.channelIcon)

        if (isSearch) {
            // Search results show the name only; a click hands the channel on.
            binding.searchListIgnoredItem.visibility = View.GONE
            binding.channelIconContainer.visibility = View.GONE
            binding.selectedItemIndicator.visibility = View.GONE
            binding.channelNameContainer.setOnClickListener { listener?.onChannelClicked(channel, false) }
            return
        }

        val selected = position == currentPosition
        binding.channelNameContainer.isSelected = selected
        binding.selectedItemIndicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        // Both focus requests are one-shot, so later rebinds of the row do not pull focus back.
        if (selected && focusSelected) {
            binding.channelNameContainer.requestFocus()
            focusSelected = false
        }
        if (position == focusedPosition && focusRequested) {
            binding.channelNameContainer.requestFocus()
            focusRequested = false
        }
        // Numbers shown are one-based, so position 0 displays as 1.
        binding.channelNumber.text = context.getString(R.string.channelNumberFormat, position + 1)
        binding.favorite.setImageResource(
            if (channel.favorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_unfilled
        )

        binding.channelNameContainer.setOnClickListener {
            // The position is read at click time because the bound position may be stale after the
            // list changes; NO_POSITION means the row is no longer in the adapter.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // A click on the playing row is the second click; any other row becomes current.
            if (pos == currentPosition) {
                listener?.onChannelSecondClick(channel)
            } else {
                // selectItem runs before the listener, so the listener already sees the new
                // currentPosition.
                selectItem(pos)
                listener?.onChannelClicked(channel, false)
            }
        }
        // Flips favourite on the Channel object itself and redraws only this row's icon. Returning
        // true consumes the long press.
        binding.channelNameContainer.setOnLongClickListener {
            channel.favorite = !channel.favorite
            binding.favorite.setImageResource(
                if (channel.favorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_unfilled
            )
            listener?.onChannelLongPress(channel.favorite, channel)
            true
        }
        binding.channelNameContainer.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) focusedPosition = holder.bindingAdapterPosition
        }
    }

    class ChannelViewHolder(val binding: ChannelItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * isOuterInvoke is true from invokeChannelClickedListener and false from row clicks.
     */
    interface OnChannelItemClickListener {
        fun onChannelClicked(channel: Channel, isOuterInvoke: Boolean)
        fun onChannelSecondClick(channel: Channel)
        fun onChannelLongPress(isFavorite: Boolean, channel: Channel)
    }
}
