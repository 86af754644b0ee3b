/*
 * Binds VOD items to card views within one section of a list. It links each card's focus and click
 * events to the category view model and to the callbacks passed in by the caller.
 */
package vod.card

import app.adapter.ItemListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import categories.CategoryViewModel2
import com.bumptech.glide.RequestManager
import focus.listener.VodCardView
import intent.MoviesIntent
import uistate.VodCardPosition
import vod.VodItem

class VodCardAdapter(
    @JvmField val viewModel: CategoryViewModel2,
    private val sectionId: Int,
    private val glide: RequestManager,
    @JvmField val onItemClicked: (VodItem) -> Unit,
    @JvmField val onItemFocused: (VodItem, Int) -> Unit,
    private val onPositionFocused: (Int) -> Unit
) : ItemListAdapter<VodItem, RecyclerView.ViewHolder>() {

    inner class CardViewHolder(val card: VodCardView) : RecyclerView.ViewHolder(card)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardHolder = holder as CardViewHolder
        val item = items[position] as VodItem
        val card = cardHolder.itemView as VodCardView
        val cardPosition = VodCardPosition(sectionId = sectionId, position = cardHolder.bindingAdapterPosition)
        /**
         * A card is refocused when the view model's stored card position names this section and
         * this binding position. For example, if section 2, position 5 is stored, rebinding card 5
         * calls onPositionFocused(5).
         */
        if (sectionId == viewModel.state.value.cardPosition.sectionId && cardHolder.bindingAdapterPosition == viewModel.state.value.cardPosition.position) {
            onPositionFocused(cardHolder.bindingAdapterPosition)
        }
        /**
         * The position update is sent on both focus gain and focus loss. Only a gain reaches
         * onItemFocused.
         */
        card.setOnFocusChangedListener { hasFocus ->
            viewModel.handleAction(
                MoviesIntent.CardPositionChanged(cardPosition)
            )
            if (hasFocus) {
                onItemFocused(item, cardHolder.bindingAdapterPosition)
            }
        }
        card.setOnItemClickListener {
            onItemClicked(item)
        }
        cardHolder.card.bind(item, glide)
    }

    /**
     * viewType is ignored, so every row gets a new VodCardView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val card = VodCardView(parent.context)
        return CardViewHolder(card)
    }
}
