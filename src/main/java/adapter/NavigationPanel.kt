/*
 * Shows NavItem rows in a RecyclerView through ListAdapter, which diffs each new list against the
 * last one using itemComparator. The selection is kept only in NavViewModel and read while a row
 * binds, so the adapter holds no selection state of its own. Row clicks and focus changes are
 * wired once per holder in its init block, not on every bind.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.nav.NavItem
import com.cyleto.zinatv.databinding.NavItemBinding
import ui.settings.FocusFeedbackListener
import viewmodel.NavViewModel

/**
 * The side navigation panel's list (after the older NavAdapter): icon and title per item, the
 * view model's selected item drawn selected, clicks and focus changes handed to the callbacks.
 */
class NavigationPanel(
    private val viewModel: NavViewModel,
    private val onClick: (NavItem, Int) -> Unit,
    @JvmField val onFocusChanged: (Boolean) -> Unit,
) : ListAdapter<NavItem, NavigationPanel.NavViewHolder>(itemComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavViewHolder {
        return NavViewHolder(
            NavItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            this
        )
    }

    override fun onBindViewHolder(holder: NavViewHolder, position: Int) {
        val item = getItem(position)
        // Reads selectedItem only when the row binds, so the icon's selected state stays as it was
        // until that row is bound again.
        holder.binding.navIcon.isSelected = item == viewModel.selectedItem.value
        holder.binding.navTitle.text = holder.binding.root.context.getText(item.navTitle)
        holder.binding.navIcon.setImageResource(item.navIconResource)
    }

    /** Every list (also the same one after a selection change) redraws the items' selected state. */
    override fun submitList(list: List<NavItem>?) {
        // The commit callback runs after the diff has been applied; rebinding every position from
        // 0 to itemCount reaches rows whose NavItem is unchanged but whose selected state has
        // changed, which DiffUtil alone would leave alone.
        super.submitList(list) { notifyItemRangeChanged(0, itemCount) }
    }

    class NavViewHolder(
        @JvmField val binding: NavItemBinding,
        panel: NavigationPanel,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.navIcon.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or is not yet laid
                // out, and the click is then dropped instead of reading a bad index.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    panel.onClick(panel.getItem(position), position)
                }
            }
            binding.navIcon.onFocusChangeListener = FocusFeedbackListener(panel, this, 1)
        }

        companion object {
            const val STATIC_INIT = 0
        }
    }

    companion object {
        /**
         * Rows are matched by their title resource, so two items with the same navTitle count as
         * one row; contents are compared with NavItem equality.
         */
        private val itemComparator = object : DiffUtil.ItemCallback<NavItem>() {
            override fun areItemsTheSame(oldItem: NavItem, newItem: NavItem): Boolean =
                oldItem.navTitle == newItem.navTitle

            override fun areContentsTheSame(oldItem: NavItem, newItem: NavItem): Boolean =
                oldItem == newItem
        }

        /** Colours an item: card background and title text (colour resources). */
        @JvmStatic
        fun applyItemColors(
            panel: NavigationPanel,
            binding: NavItemBinding,
            context: Context,
            backgroundColorRes: Int,
            textColorRes: Int,
        ) {
            // Both ids are resolved to colour ints here, so callers pass resource ids rather than
            // colours.
            binding.navItemContainer.setCardBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))
            binding.navTitle.setTextColor(ContextCompat.getColor(context, textColorRes))
        }
    }
}
