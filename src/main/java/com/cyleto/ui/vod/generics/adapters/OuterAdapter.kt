/*
 * Base ListAdapter for the outer list of categories. It binds each category to a
 * BaseOuterViewHolder, and subclasses supply the listener that receives events from the inner
 * items.
 */
package com.cyleto.ui.vod.generics.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cyleto.ui.vod.generics.viewholder.BaseOuterViewHolder
import com.cyleto.ui.vod.utils.InnerItemListener

abstract class OuterAdapter<T, VH : RecyclerView.ViewHolder, InnerItemType>(
  diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, BaseOuterViewHolder<T>>(diffCallback) {

  abstract val listener: InnerItemListener<InnerItemType>

  /**
   * Binding only passes the item at this position to the holder, which draws it itself.
   */
  override fun onBindViewHolder(holder: BaseOuterViewHolder<T>, position: Int) {
    val item = currentList[position]
    holder.bind(item)
  }
}
