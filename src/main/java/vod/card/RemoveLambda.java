/*
 * No-argument callback that, when run, hands its captured item to the card adapter's onItemClicked
 * handler.
 */
package vod.card;

import catalog.VodItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveLambda extends Lambda implements Function0 {
    public final VodCardAdapter adapter;
    public final VodItem item;

    public RemoveLambda(final VodCardAdapter vodCardAdapter, final VodItem vodItem) {
        super(0);
        this.adapter = vodCardAdapter;
        this.item = vodItem;
    }

    @Override
    public final Object invoke() {
        // Adapter and item are fixed at construction, so each instance always reports the same
        // item.
        this.adapter.onItemClicked.invoke(this.item);
        return Unit.INSTANCE;
    }
}
