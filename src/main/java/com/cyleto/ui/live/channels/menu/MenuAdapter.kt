/*
 * Shows the channel menu as a row of icon buttons with captions and turns each click into one
 * callback that carries the menu type and the button's selected state. Items come in through
 * submitList and are drawn by MenuHolder.bind, and each bind installs a click listener built by
 * getMenuItemClickListener. Search and Type share one exclusive selection held in currentPosition,
 * FavoriteList and ShowStats each toggle their own state, and other types report their state
 * unchanged. setMenuItemClickListener must be called before any click, and context is set only
 * once onCreateViewHolder has run.
 */
package com.cyleto.ui.live.channels.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyleto.ui.live.R
import com.cyleto.ui.live.databinding.ChannelsMenuItemBinding

class MenuAdapter : ListAdapter<MenuItem, MenuAdapter.MenuHolder>(diffCallback) {

    /**
     * Taken from the parent in onCreateViewHolder and used by setMenuImageAndName to resolve
     * caption strings.
     */
    private lateinit var context: Context

    private lateinit var listener: OnMenuItemClickListener

    /**
     * When true, the AddToFavorite item shows the unfilled icon and the removeFromFavorite caption
     * instead of its own resources; only setRemoveFromFavoriteActivatedState changes it.
     */
    private var isRemoveFromFavoriteButtonActivated: Boolean = false

    /**
     * Adapter position of the selected Search or Type button, or -1 for none; for example,
     * clicking Type after Search redraws position 0 and sets this to 1.
     */
    private var currentPosition = -1

    /**
     * Mirrors the FavoriteList button's toggled state so callers can read it, and
     * resetSelectedPositions clears it when the list closes.
     */
    var isFavListButtonSelected = false
        private set


    interface OnMenuItemClickListener {

        fun onMenuItemClicked(menuType: MenuType, isViewSelected: Boolean)

    }

    inner class MenuHolder(private val binding: ChannelsMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.apply {

                // Marks the caption selected while its button holds focus, so the caption styling
                // follows focus.
                menuItemButton.setOnFocusChangeListener { _, hasFocus ->
                    menuItemUnderText.isSelected = hasFocus
                }
            }
        }

        fun bind(menuItem: MenuItem) {
            binding.apply {

                // Only the holder at currentPosition is drawn selected, so calling
                // notifyItemChanged on the old position is what clears a previous selection.
                menuItemButton.isSelected = currentPosition == adapterPosition

                //setting custom image and name
                if (menuItem.type == MenuType.AddToFavorite && isRemoveFromFavoriteButtonActivated) {
                    setMenuImageAndName(
                        menuItemButton,
                        R.drawable.ic_favorite_unfilled,
                        menuItemUnderText,
                        R.string.removeFromFavorite
                    )
                } else {
                    setMenuImageAndName(
                        menuItemButton,
                        menuItem.menuIconResource,
                        menuItemUnderText,
                        menuItem.menuNameResource
                    )
                }

                //setting click listeners
                val listener = getMenuItemClickListener(menuItem, adapterPosition)

                // A new listener is installed on every bind and captures the item and position
                // this holder shows at that moment.
                menuItemButton.setOnClickListener(listener)

            }
        }
    }

    private fun setMenuImageAndName(
        menuItemButton: ImageButton,
        imageResource: Int,
        menuItemUnderText: TextView,
        nameResource: Int
    ) {
        menuItemButton.setImageResource(imageResource)
        menuItemUnderText.text = context.getString(nameResource)
    }

    private fun getMenuItemClickListener(menuItem: MenuItem, adapterPosition: Int): View.OnClickListener {
        return View.OnClickListener { view: View ->
            when (menuItem.type) {
                MenuType.Search -> {
                    changeSelectedItem(view, adapterPosition)
                    setMenuItemSelectionHandler(view, menuItem)
                }
                MenuType.Type -> {
                    changeSelectedItem(view, adapterPosition)
                    setMenuItemSelectionHandler(view, menuItem)
                }
                MenuType.FavoriteList -> {
                    // FavoriteList flips its state independently of currentPosition, so it can
                    // stay selected while Search or Type is also selected.
                    view.isSelected = !view.isSelected
                    isFavListButtonSelected = view.isSelected
                    setMenuItemSelectionHandler(view, menuItem)
                }
                // Shows or hides the player statistics, as the other copy's menu does.
                MenuType.ShowStats -> {
                    view.isSelected = !view.isSelected
                    setMenuItemSelectionHandler(view, menuItem)
                }
                else -> handleMenuItemClicked(view.isSelected,menuItem.type)
            }
        }
    }

    private fun setMenuItemSelectionHandler(menuButton: View, menuItem: MenuItem) {
        val isSelected = menuButton.isSelected
        handleMenuItemClicked(isSelected,menuItem.type)
    }

    /**
     * Redraws the previously selected item so its bind clears it, then flips this button; clicking
     * the item that is already selected toggles it off but leaves currentPosition pointing at it.
     */
    private fun changeSelectedItem(view: View, adapterPosition: Int) {
        if (currentPosition != adapterPosition) notifyItemChanged(currentPosition)
        view.isSelected = !view.isSelected
        currentPosition = adapterPosition
    }

    /**
     * Because listener is lateinit, this throws UninitializedPropertyAccessException if no
     * listener was set before the first click.
     */
    private fun handleMenuItemClicked(isViewSelected: Boolean, menuType: MenuType) = listener.onMenuItemClicked(menuType, isViewSelected)

    /**
     * reset selected positions to -1 and update to ui
     */
    fun resetSelectedPositions(closeFavoriteList: Boolean, vararg positions: Int) {

        if (closeFavoriteList) //if fav list closed then reset fav list button state to be false
            isFavListButtonSelected = false

        // currentPosition is cleared before each listed position is redrawn, so bind draws it
        // unselected; if no positions are passed, only the favorite flag can change.
        positions.forEach {
            currentPosition = -1
            notifyItemChanged(it)
        }
    }


    fun setRemoveFromFavoriteActivatedState(isSelectedChannelFavorite: Boolean) {
        // Redraws only when the state actually changes, so two calls with true in a row refresh
        // the item once.
        if (isRemoveFromFavoriteButtonActivated != isSelectedChannelFavorite) {
            isRemoveFromFavoriteButtonActivated = isSelectedChannelFavorite
            notifyItemChanged(ADD_TO_FAV_MENU_POSITION)
        }
    }

    fun setMenuItemClickListener(listener: OnMenuItemClickListener) {
        this.listener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)

        val binding = ChannelsMenuItemBinding.inflate(inflater, parent, false)

        return MenuHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuHolder, position: Int) {
        holder.bind(getItem(position))
    }


    companion object {

        /**
         * These indexes match the order of MenuSource.getMenuItems, so reordering that list means
         * updating these constants.
         */
        const val SEARCH_MENU_POSITION = 0

        const val TYPE_MENU_POSITION = 1

        const val ADD_TO_FAV_MENU_POSITION = 2

        const val FAV_LIST_MENU_POSITION = 3


        private val diffCallback = object : DiffUtil.ItemCallback<MenuItem>() {

            // Items are matched by type alone, so each MenuType should appear only once; content
            // equality compares the type and both resource ids.
            override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem.type == newItem.type

            override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem) = oldItem == newItem
        }

    }

}
