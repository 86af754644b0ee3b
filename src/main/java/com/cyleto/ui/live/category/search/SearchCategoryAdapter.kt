/*
 * Shows category search results in a RecyclerView. The list is diffed by category id, and full
 * equality decides whether a row needs redrawing. Each row shows the category name and loads icon2
 * through the injected Glide RequestManager into a cropped, rounded image. A click reads the
 * category at the row's current position and passes it to the listener set through
 * setCategoryItemClickedListener. Because that listener is lateinit, the setter must run before
 * the first click, or the click throws.
 */
package com.cyleto.ui.live.category.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyleto.domain.model.live.Category
import com.cyleto.ui.live.category.CategoryAdapter
import com.cyleto.ui.live.databinding.SearchCategoryItemBinding
import javax.inject.Inject

class SearchCategoryAdapter @Inject constructor(
    private val glide: RequestManager
) : ListAdapter<Category, SearchCategoryAdapter.SearchCategoryViewHolder>(diffCallback) {


    companion object {
        /**
         * Rows with the same id are treated as the same item, so a change in any other field only
         * rebinds that row instead of replacing it.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Category>() {

            override fun areItemsTheSame(
                oldItem: Category,
                newItem: Category
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: Category,
                newItem: Category
            ) = oldItem == newItem
        }
    }

    lateinit var context: Context
    private lateinit var listener: CategoryAdapter.OnCategoryItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCategoryViewHolder {
        // The context is captured from the parent each time a holder is created, so it stays unset
        // until the first row is created.
        context = parent.context

        val binding = SearchCategoryItemBinding
            .inflate(LayoutInflater.from(context), parent, false)

        return SearchCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchCategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    fun setCategoryItemClickedListener(
        listener: CategoryAdapter.OnCategoryItemClickListener
    ) {
        this.listener = listener
    }


    inner class SearchCategoryViewHolder(
        private val binding: SearchCategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {

            binding.root.setOnClickListener {
                val position = adapterPosition
                // The position is NO_POSITION while a row is being removed or laid out, and such
                // clicks are dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The category is looked up from the current list at click time, so the click
                // always matches the data now shown at that position.
                val category = currentList[position]
                listener.onCategoryItemClicked(category)
            }
        }


        fun bind(category: Category) {

            val name = category.name
            binding.searchCategoryName.text = name

            // The icon is center-cropped first, then given corners with a radius of 8 pixels.
            glide.load(category.icon2)
                .transform(CenterCrop(), RoundedCorners(8))
                .into(binding.searchCategoryFlag)

        }

    }
}
