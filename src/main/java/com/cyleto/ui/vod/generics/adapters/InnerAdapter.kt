/*
 * Base RecyclerView adapter for one row of Vod cards. On each bind it attaches focus and click
 * handlers to the card's skeleton root, then lets the holder draw the item. Subclasses supply the
 * listener and the index of their outer category. They load posters through showVodPoster, whose
 * Glide callback hides the name view once the image arrives. Focus enlarges the card and raises
 * its opacity and reports the item. Clicks report the item with the category index instead.
 */
package com.cyleto.ui.vod.generics.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cyleto.domain.model.vod.Vod
import com.cyleto.ui.base.utils.animateScale
import com.cyleto.ui.base.utils.setAlpha
import com.cyleto.ui.vod.databinding.VodItemSkeletonBinding
import com.cyleto.ui.vod.generics.viewholder.BaseInnerViewHolder
import com.cyleto.ui.vod.utils.InnerItemListener

abstract class InnerAdapter<T : Vod, VH : RecyclerView.ViewHolder, VB : ViewBinding>(
  private val glide: RequestManager,
  diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, BaseInnerViewHolder<T, VB>>(diffCallback) {

  abstract val listener: InnerItemListener<T>

  abstract val outerCategoryPosition: Int

  /**
   * Loads the poster with center-crop and 6-pixel rounded corners, then a 500 ms cross-fade.
   * Because disk caching is off, a poster missing from memory is fetched again.
   */
  protected fun ImageView.showVodPoster(vodPosterUrl: String, vodNameView: View) {
    val glideListener = getGlideListener(vodNameView)
    glide
      .load(vodPosterUrl)
      .transform(CenterCrop(), RoundedCorners(ITEM_ROUNDED_CORNER_VALUE))
      .diskCacheStrategy(DiskCacheStrategy.NONE)
      .transition(DrawableTransitionOptions.withCrossFade(ITEM_IMAGE_FADE_DURATION))
      .listener(glideListener)
      .into(this)
  }

  /**
   * Shows the view only for the id "-1" and removes it from layout for every other id.
   */
  protected fun View.setIconVisibility(vodId: String) {
    if (vodId == "-1") visibility = View.VISIBLE else visibility = View.GONE
  }

  /**
   * Listeners are set again on every bind because holders are recycled, so each lambda captures
   * this bind's item and position.
   */
  override fun onBindViewHolder(holder: BaseInnerViewHolder<T, VB>, position: Int) {
    val vod = currentList[position]
    addFocusListener(holder, vod, position)
    addClickListener(holder, vod)
    holder.bind(vod)
  }

  private fun addClickListener(holder: BaseInnerViewHolder<T, VB>, currentItem: T) {
    holder.skeletonBinding.root.setOnClickListener {
      listener.onItemClicked(currentItem, outerCategoryPosition)
    }
  }

  private fun addFocusListener(
    holder: BaseInnerViewHolder<T, VB>,
    currentItem: T,
    itemPosition: Int,
  ) {
    holder.skeletonBinding.root.onFocusChangeListener = getOnFocusChangedListener(
      holder.skeletonBinding, currentItem, itemPosition
    )
  }

  /**
   * Each poster load gets its own listener, tied to the name view of that card.
   */
  private fun getGlideListener(vodNameView: View) =
    object : RequestListener<Drawable> {
      override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
      ): Boolean {
        setAlpha(NORMAL_ALPHA, vodNameView)
        // Returning true tells Glide the failure is handled, so the name text stays fully visible
        // instead of a poster.
        return true
      }

      override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
      ): Boolean {
        setAlpha(HIDDEN_ALPHA, vodNameView)
        // Returning false lets Glide still put the image into the view, while the name text above
        // it is made transparent.
        return false
      }
    }

  private fun getOnFocusChangedListener(
    binding: VodItemSkeletonBinding,
    currentItem: T,
    itemPosition: Int,
  ) = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
    if (hasFocus) {
      binding.root.animateScale(INCREASED_SCALE)
      setAlpha(NORMAL_ALPHA, binding.vodPoster, binding.backgroundContainer)
      invokeFocusListener(currentItem, itemPosition)
    } else {
      binding.root.animateScale(NORMAL_SCALE)
      setAlpha(ITEM_DECREASED_ALPHA, binding.vodPoster, binding.backgroundContainer)
    }
  }

  private fun View?.setOuterParentViewAlpha(alpha: Float) {
    if (this != null) {
      setAlpha(alpha, this)
    }
  }

  /**
   * Unlike clicks, focus reports the item's position inside this row, not outerCategoryPosition.
   */
  private fun invokeFocusListener(item: T, position: Int) {
    listener.onItemFocused(item, position)
  }

  companion object {
    private const val ITEM_ROUNDED_CORNER_VALUE = 6
    private const val INCREASED_SCALE = 1.13f
    private const val ITEM_DECREASED_ALPHA = 0.4f
    private const val ITEM_IMAGE_FADE_DURATION = 500
    private const val PARENT_VIEW_DECREASED_ALPHA = 0.1f
    private const val NORMAL_ALPHA = 1f
    private const val HIDDEN_ALPHA = 0f
    private const val NORMAL_SCALE = 1f
  }
}
