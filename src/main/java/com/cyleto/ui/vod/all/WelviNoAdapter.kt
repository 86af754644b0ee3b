/*
 * Binds Vod items into rows of a list adapter: onCreateViewHolder inflates one WelviNoItemBinding
 * per row, and the inner view holder fills that binding's poster and name from each item. The
 * Glide request manager and item comparator are passed unchanged to InnerAdapter, and the listener
 * given to the constructor is exposed as this adapter's listener.
 */
package com.cyleto.ui.vod.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.RequestManager
import com.cyleto.domain.model.vod.Vod
import com.cyleto.ui.vod.databinding.WelviNoItemBinding
import com.cyleto.ui.vod.generics.adapters.InnerAdapter
import com.cyleto.ui.vod.generics.viewholder.BaseInnerViewHolder
import com.cyleto.ui.vod.utils.InnerItemListener

class WelviNoAdapter<T : Vod>(
    welviNoListener: InnerItemListener<T>,
    glide: RequestManager,
    diffUtil: DiffUtil.ItemCallback<T>
) : InnerAdapter<T, WelviNoAdapter<T>.WelviNoViewHolder, WelviNoItemBinding>(glide, diffUtil) {
    override val listener: InnerItemListener<T> = welviNoListener
    override val outerCategoryPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseInnerViewHolder<T, WelviNoItemBinding> {
        val binding = WelviNoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return WelviNoViewHolder(binding)
    }

    /**
     * Declared inner so the holder can use the adapter's type parameter T for the items it binds.
     */
    inner class WelviNoViewHolder(binding: WelviNoItemBinding) :
        BaseInnerViewHolder<T, WelviNoItemBinding>(binding) {
        override fun bind(item: T) {
            skeletonBinding.apply {
                vodPoster.showVodPoster(item.poster,vodName)
                vodName.text = item.name
            }
        }
    }
}
