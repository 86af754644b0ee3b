/*
 * Lists navigation entries in a RecyclerView and tracks one selected entry by its adapter
 * position. Clicking an icon reports its title to the listener only if that icon was not already
 * selected, and then moves the selection. The old position is redrawn through notifyItemChanged
 * and the clicked view is marked selected directly. Focus changes brighten and enlarge the focused
 * entry and dim and shrink the one losing focus, and each change is forwarded to the listener.
 */
package com.cyleto.zinatv.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyleto.ui.base.utils.animateScale
import com.cyleto.ui.base.utils.setAlpha
import com.cyleto.zinatv.databinding.NavItemBinding

class NavAdapter(
    private val listener: NavItemListener
) : ListAdapter<NavItem, NavAdapter.NavViewHolder>(itemComparator) {

    /**
     * Starts at 1, so the second item shows as selected before any click; with fullItems that is
     * the live entry.
     */
    private var currentPosition = 1

    companion object {
        private val itemComparator = object : DiffUtil.ItemCallback<NavItem>() {
            override fun areItemsTheSame(oldItem: NavItem, newItem: NavItem): Boolean {
                // Items are matched by title resource, so two entries with the same title count as
                // one item when diffing.
                return oldItem.navTitle == newItem.navTitle
            }

            override fun areContentsTheSame(oldItem: NavItem, newItem: NavItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavViewHolder {
        return NavViewHolder(
            NavItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: NavViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun changeSelectedItem(view: View, adapterPosition: Int) {
        // The rebind happens after currentPosition has changed, so bind then clears the old item's
        // selected state.
        notifyItemChanged(currentPosition)
        view.isSelected = true
        currentPosition = adapterPosition
    }

    inner class NavViewHolder(
        private val binding: NavItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is NO_POSITION (-1) while the holder is no longer bound, so a click at
            // that moment is ignored.
            binding.navIcon.setOnClickListener { v: View ->
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                currentList[position].let {
                    // Clicking the entry that is already selected skips the callback but still
                    // runs the selection update.
                    if (!binding.navIcon.isSelected)
                        listener.onNavItemClicked(it.navTitle)
                    changeSelectedItem(v, position)
                }
            }
            binding.navIcon.setOnFocusChangeListener { _, hasFocus ->

                if (hasFocus) {
                    setAlpha(1.0f, binding.navTitle, binding.navIcon)
                    binding.navTitle.animateScale(1.1f)
                } else {
                    setAlpha(0.25f, binding.navTitle, binding.navIcon)
                    binding.navTitle.animateScale(1.0f)
                }
                listener.onNavItemFocusChanged(hasFocus)
            }
        }

        fun bind(navItem: NavItem) {
            // Selection comes from the stored position on every bind, so a recycled holder does
            // not keep a stale selected state.
            binding.navIcon.isSelected = currentPosition == adapterPosition
            binding.navTitle.text = binding.root.context.getText(navItem.navTitle).toString()
            binding.navIcon.setImageResource(navItem.navIconResource)
        }
    }

    interface NavItemListener {
        fun onNavItemClicked(navTitle: Int)
        fun onNavItemFocusChanged(hasFocus: Boolean)
    }

}
