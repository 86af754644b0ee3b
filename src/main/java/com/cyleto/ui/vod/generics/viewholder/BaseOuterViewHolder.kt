package com.cyleto.ui.vod.generics.viewholder

import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView

import com.cyleto.ui.vod.databinding.OuterCategoryItemBinding

abstract class BaseOuterViewHolder<T>(val binding: OuterCategoryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Offset in pixels from the window's start edge, used because the percent offsets below
         * are disabled.
         */
        private const val WINDOW_ALIGNMENT_OFFSET = 32
    }

    init {
        // Runs once per holder, so every recycled row keeps the same alignment without being set
        // again on bind.
        binding.innerVodRecyclerView.addLeanbackScrollSupport()
    }

    /*
    *
    * Aligns the row's items to a fixed window offset so the grid scrolls with a
    * steady position instead of the default focus-based alignment.
    * */
    private fun HorizontalGridView.addLeanbackScrollSupport(){
        windowAlignmentOffset = WINDOW_ALIGNMENT_OFFSET
        /**
         * Constant for alignment based on percentage. Specified as a float where 0 represents top
         * edge and 1 represents bottom edge. The value is reset to [.matchParent] whenever the
         * [.setOrientation] is changed. By default this value is [.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED].
         */
        itemAlignmentOffsetPercent = HorizontalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED.toFloat()

        /**
         * Specified as a float where 0 represents the top edge, 0.5 represents centered, and 1
         * represents the bottom edge. By default this value is [.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED].
         */
        windowAlignmentOffsetPercent = HorizontalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED.toFloat()

        /**
         * Sets the two ends alignment configuration for the window.
         */
        windowAlignment = HorizontalGridView.WINDOW_ALIGN_BOTH_EDGE
    }

    abstract fun bind(item: T)

}
