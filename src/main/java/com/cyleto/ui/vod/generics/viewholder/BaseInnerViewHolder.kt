/*
 * Binds the skeleton placeholder layout onto the same root view as the item binding; subclasses
 * fill each row item through bind.
 */
package com.cyleto.ui.vod.generics.viewholder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.cyleto.ui.vod.databinding.VodItemSkeletonBinding

abstract class BaseInnerViewHolder<T, VB : ViewBinding>(
    binding: VB,
) : RecyclerView.ViewHolder(binding.root) {

    val skeletonBinding = VodItemSkeletonBinding.bind(binding.root)

    abstract fun bind(item: T)
}
