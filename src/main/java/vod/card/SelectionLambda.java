/*
 * Focus-change listener for one card: on a true argument it sends a CardFocused intent with the
 * card's position to the view model, then passes the item and holder position to the adapter's
 * onItemFocused callback; false does nothing.
 */
package vod.card;

import catalog.VodItem;
import intent.MoviesIntent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import uistate.VodCardPosition;

public final class SelectionLambda extends Lambda implements Function1 {
    public final VodCardAdapter adapter;
    public final VodCardPosition position;
    public final VodItem item;
    public final VodCardAdapter.CardViewHolder holder;

    public SelectionLambda(VodCardAdapter adapter, VodCardPosition position, VodItem item, VodCardAdapter.CardViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.adapter.viewModel.onIntent(new MoviesIntent.CardFocused(this.position));
            // The position is read at focus time rather than captured, so it reflects moves since
            // binding, and it is RecyclerView.NO_POSITION (-1) if the holder is unbound.
            this.adapter.onItemFocused.invoke(this.item, this.holder.getBindingAdapterPosition());
        }
        return Unit.INSTANCE;
    }
}
