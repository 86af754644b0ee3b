/*
 * Shows the list of series categories, where each row holds a category name and its own nested
 * list of series. Binding a row creates a new InnerSeriesAdapter and passes it the shared Glide
 * manager, the item listener and the row's adapterPosition. It then submits the category's items
 * and attaches the adapter to the row's RecyclerView. Rows are compared through a DiffUtil
 * comparator that is handed to OuterAdapter.
 */
package com.cyleto.ui.vod.series

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.RequestManager
import com.cyleto.domain.model.vod.PackagedVodCategory
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.ui.vod.databinding.OuterCategoryItemBinding
import com.cyleto.ui.vod.generics.adapters.OuterAdapter
import com.cyleto.ui.vod.generics.viewholder.BaseOuterViewHolder
import com.cyleto.ui.vod.utils.InnerItemListener

class OuterSeriesAdapter constructor(
  private val glide: RequestManager,
  innerListener: InnerItemListener<Series>
) : OuterAdapter<PackagedVodCategory<Series>, OuterSeriesAdapter.OuterSeriesViewHolder, Series>(itemComparator) {

  override val listener: InnerItemListener<Series> = innerListener

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseOuterViewHolder<PackagedVodCategory<Series>> {
    val binding = OuterCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return OuterSeriesViewHolder(binding)
  }

  inner class OuterSeriesViewHolder constructor(binding: OuterCategoryItemBinding): BaseOuterViewHolder<PackagedVodCategory<Series>>(binding) {

    override fun bind(item: PackagedVodCategory<Series>) {
      // A new inner adapter is created on each bind, and it keeps the row's adapterPosition at
      // that moment as its outer category position.
      val innerAdapter = InnerSeriesAdapter(glide, listener, adapterPosition)
      innerAdapter.submitList(item.items)
      binding.apply {
        innerVodRecyclerView.adapter = innerAdapter
        categoryName.text = item.categoryName
      }
    }

  }

  companion object {
    private val itemComparator = object : DiffUtil.ItemCallback<PackagedVodCategory<Series>>() {
      override fun areItemsTheSame(oldItem: PackagedVodCategory<Series>, newItem: PackagedVodCategory<Series>): Boolean {
        // Two categories with the same name count as the same row, so duplicate names would be
        // treated as one item.
        return oldItem.categoryName == newItem.categoryName
      }

      override fun areContentsTheSame(oldItem: PackagedVodCategory<Series>, newItem: PackagedVodCategory<Series>): Boolean {
        // Equality of the whole category, items included, decides whether a matched row is
        // rebound.
        return oldItem == newItem
      }
    }
  }

}
