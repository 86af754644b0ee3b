/*
 * Shows the series of one category as a nested list. Each item's poster, name and more icon are
 * bound through InnerVodItemBinding view holders. The base InnerAdapter receives the Glide request
 * manager and a DiffUtil comparator, and this class supplies the item listener and the position of
 * the outer row it was created for.
 */
package com.cyleto.ui.vod.series

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.RequestManager
import com.cyleto.domain.model.vod.series.Series
import com.cyleto.ui.vod.databinding.InnerVodItemBinding
import com.cyleto.ui.vod.generics.adapters.InnerAdapter
import com.cyleto.ui.vod.generics.viewholder.BaseInnerViewHolder
import com.cyleto.ui.vod.utils.InnerItemListener

class InnerSeriesAdapter constructor(
  glide: RequestManager,
  innerListener: InnerItemListener<Series>,
  parentOuterPosition: Int
) : InnerAdapter<Series, InnerSeriesAdapter.InnerSeriesViewHolder, InnerVodItemBinding>(glide, itemComparator) {

  override val listener: InnerItemListener<Series> = innerListener
  /**
   * This is the position of the enclosing category row in the outer list, fixed when the adapter
   * is constructed.
   */
  override val outerCategoryPosition: Int = parentOuterPosition

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseInnerViewHolder<Series, InnerVodItemBinding> {
    val binding = InnerVodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return InnerSeriesViewHolder(binding)
  }

  inner class InnerSeriesViewHolder constructor(binding: InnerVodItemBinding): BaseInnerViewHolder<Series, InnerVodItemBinding>(binding) {

    override fun bind(item: Series) {
      skeletonBinding.apply {
        vodPoster.showVodPoster(item.poster, vodName)
        // Whether the more icon is shown is decided from the series id.
        moreIcon.setIconVisibility(item.id)
        vodName.text = item.name
      }
    }

  }

  companion object {
    private val itemComparator = object : DiffUtil.ItemCallback<Series>() {
      // Identity is the series id, so two entries with the same id are treated as the same item
      // that moved or changed.
      override fun areItemsTheSame(oldItem: Series, newItem: Series): Boolean {
        return oldItem.id == newItem.id
      }

      // Content equality uses Series equality, and when it is false for the same id the row is
      // rebound.
      override fun areContentsTheSame(oldItem: Series, newItem: Series): Boolean {
        return oldItem == newItem
      }
    }
  }

}
