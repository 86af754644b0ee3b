/*
 * Shows SubCategory items as rows, each with its languageName as text and its flag loaded through
 * the injected Glide RequestManager, center-cropped with 8-pixel rounded corners. The ListAdapter
 * diffs each submitted list with diffCallback. A tap on a row's root view passes that row's
 * SubCategory to the one listener set through setSubCategoryItemClickedListener. That listener
 * must be set before the first tap, since the lateinit field has no value until then.
 */
package com.cyleto.ui.live.category.sub_category

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyleto.domain.model.live.SubCategory
import com.cyleto.ui.live.databinding.SubCategoryItemBinding

class SubCategoryAdapter(
    private val glide: RequestManager
) : ListAdapter<SubCategory, SubCategoryAdapter.SubCategoryViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows with the same id count as the same item, so a changed name or flag on an existing
         * id rebinds that row instead of removing and inserting it; the content check relies on
         * SubCategory's equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SubCategory>() {
            override fun areItemsTheSame(
                oldItem: SubCategory,
                newItem: SubCategory
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: SubCategory,
                newItem: SubCategory
            ): Boolean = oldItem == newItem
        }
    }

    lateinit var context: Context

    interface OnSubCategoryItemClickListener {
        fun onSubCategoryItemClicked(subCategory: SubCategory)
    }
    private lateinit var listener: OnSubCategoryItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        // context is taken again from the parent each time a view holder is created, and it stays
        // unset until the first one.
        context = parent.context
        val binding = SubCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SubCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    fun setSubCategoryItemClickedListener(listener: OnSubCategoryItemClickListener) {
        this.listener = listener
    }

    inner class SubCategoryViewHolder(private val binding: SubCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(subCategory: SubCategory) {
            binding.apply {
                subCategoryName.text = subCategory.languageName
                glide
                    .load(subCategory.flag)
                    .transform(CenterCrop(), RoundedCorners(8))
                    .into(subCategoryFlag)

                // The click listener is set again on every bind, so a recycled row reports the
                // SubCategory it shows now, not the one it held before.
                root.setOnClickListener {
                    listener.onSubCategoryItemClicked(subCategory)
                }
            }
        }
    }
}
