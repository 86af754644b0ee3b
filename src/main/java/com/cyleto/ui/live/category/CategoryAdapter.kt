/*
 * Shows live-TV categories in a RecyclerView, where each row has a name, two count strings and an
 * icon loaded through the injected Glide RequestManager. ListAdapter compares each submitted list
 * using diffCallback, and onBindViewHolder passes each item to CategoryViewHolder.bind. Clicks go
 * to the single listener given to setCategoryItemClickedListener, which must be called before the
 * first click because that field is lateinit. Focus changes record lastFocusedItem, and bind reads
 * it to give focus back to that row when it is bound again.
 */
package com.cyleto.ui.live.category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyleto.domain.model.live.Category
import com.cyleto.ui.base.utils.animateScale
import com.cyleto.ui.live.R
import com.cyleto.ui.live.databinding.CategoryItemBinding

class CategoryAdapter(
    private val glide: RequestManager
) : ListAdapter<Category, CategoryAdapter.CategoryViewHolder>(diffCallback) {

    private lateinit var listener: OnCategoryItemClickListener
    /**
     * Adapter position of the row that last gained focus, shared by all holders. Because it starts
     * at 0, the first row asks for focus when it is first bound.
     */
    private var lastFocusedItem = 0
    lateinit var context: Context

    interface OnCategoryItemClickListener {
        fun onCategoryItemClicked(category: Category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // Kept so that bind can format strings. Every holder is created here before it is bound,
        // so context is always set by the time bind uses it.
        context = parent.context
        val binding = CategoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setCategoryItemClickedListener(listener: OnCategoryItemClickListener) {
        this.listener = listener
    }

    inner class CategoryViewHolder(private val binding: CategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while the row is being removed, so a click
                // at that moment is ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Reads the item at the holder's current position in currentList, so a click after
                // a list update reports the item shown now rather than the one bound earlier.
                val category = currentList[position]
                listener.onCategoryItemClicked(category = category)
            }
            binding.root.setOnFocusChangeListener { view, hasFocus ->
                view.isSelected = hasFocus
                if (hasFocus) {
                    lastFocusedItem = absoluteAdapterPosition
                    // A focused row is marked selected and scaled to 1.08, and losing focus
                    // returns it to 1.0.
                    view.animateScale(value = SCALE_UP_VALUE)
                } else {
                    view.animateScale(value = NORMAL_SCALE)
                }
            }
        }

        fun bind(category: Category) {
            // Restore focus to the item that was focused last
            if (lastFocusedItem == absoluteAdapterPosition) {
                // For example, if row 3 had focus and is bound again, the holder at position 3
                // requests focus.
                binding.root.requestFocus()
            }
            binding.apply {
                categoryName.text = category.name
                channelsCount.text =
                    context.getString(R.string.channelsPlaceHolder, category.countStreamOn)
                timeShiftCount.text =
                    context.getString(R.string.timeShiftPlaceHolder, category.countTimeShiftOn)
                // Glide caches both the original and the transformed image on disk. The icon is
                // center-cropped first and then given 8-pixel rounded corners.
                glide.load(category.icon2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop(), RoundedCorners(8)).into(categoryFlag)
            }
        }
    }

    companion object {
        private const val NORMAL_SCALE = 1.0f
        private const val SCALE_UP_VALUE = 1.08f

        private val diffCallback = object : DiffUtil.ItemCallback<Category>() {
            // Rows are matched by id, so a category whose name or counts change is updated in
            // place instead of being removed and reinserted.
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
                oldItem.id == newItem.id

            // Category's equals decides whether a matched row needs to be bound again.
            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
                oldItem == newItem
        }
    }
}
