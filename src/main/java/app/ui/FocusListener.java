/*
 * One focus-change listener class serves two uses, chosen by kind, and its two Object slots are
 * read differently for each use. With kind 0 the slots hold the gain and loss callbacks, and
 * exactly one of them runs on each focus change. Any other kind treats the slots as a
 * ChannelsAdapter and one of its ChannelViewHolders, and records the holder's position as the
 * adapter's focused row.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import channels.ChannelsAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FocusListener implements View.OnFocusChangeListener{
    public final int kind;
    public final Object primary;

    public final Object secondary;

    /**
     * Argument types must match kind. The casts in onFocusChange throw ClassCastException if, for
     * example, kind is 0 but primary is not a kotlin Function0.
     */
    public FocusListener(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // kind 0 runs the focus / focus-lost callbacks; otherwise the adapter remembers the focused row
        switch (kind){
            case 0:
                Function0 onFocus = (Function0) primary;
                Function0 onFocusLose = (Function0) secondary;
                Intrinsics.checkNotNullParameter(onFocus, "$onFocus");
                Intrinsics.checkNotNullParameter(onFocusLose, "$onFocusLose");
                if (hasFocus) {
                    onFocus.invoke();
                } else {
                    onFocusLose.invoke();
                }
                break;
            default:
                ChannelsAdapter adapter = (ChannelsAdapter) primary;
                RecyclerView.ViewHolder holder = (ChannelsAdapter.ChannelViewHolder) secondary;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Only gaining focus writes focusedPosition, so losing focus keeps the last value.
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is
                // not bound at that moment.
                if (hasFocus) {
                    adapter.focusedPosition = holder.getBindingAdapterPosition();
                }
        }
    }
}
