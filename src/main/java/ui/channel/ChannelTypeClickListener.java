/*
 * Handles a tap on a channel type row. When the row is not already selected, it reports the name
 * to the adapter's listener, calls the adapter's d() with the previously selected position, marks
 * the tapped view selected and records the new position.
 */
package ui.channel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import runtime.Intrinsics;

public final class ChannelTypeClickListener implements View.OnClickListener {

    public final ChannelTypeAdapter owner;
    public final ChannelTypeAdapter.ChannelTypeViewHolder holder;
    public final String channelType;

    public ChannelTypeClickListener(ChannelTypeAdapter owner, ChannelTypeAdapter.ChannelTypeViewHolder holder, String channelType) {
        this.owner = owner;
        this.holder = holder;
        this.channelType = channelType;
    }

    @Override
    public final void onClick(View it) {
        final ChannelTypeAdapter adapter = this.owner;
        final RecyclerView.a0_2 viewHolder = this.holder;
        String channelType = this.channelType;
        // Tapping the row that is already selected does nothing, so the listener is not called
        // again for it.
        if (adapter.selectedPosition != viewHolder.f()) {
            ChannelTypeAdapter.OnChannelTypeClickListener listener = adapter.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            listener.onChannelTypeClick(channelType);
            int _adapterPosition = viewHolder.f();
            // The old position is passed here before selectedPosition is overwritten.
            adapter.d(adapter.selectedPosition);
            it.setSelected(true);
            adapter.selectedPosition = _adapterPosition;
        }
    }
}
