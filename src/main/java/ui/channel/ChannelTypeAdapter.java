/*
 * RecyclerView adapter that shows a set of channel type names as selectable text rows. The row
 * count is the set size, and each row is inflated from a layout whose root must be a TextView.
 * Binding looks up the name at the row position, marks the row selected when it matches
 * selectedPosition, and attaches a ChannelTypeClickListener that handles the selection change.
 * channelTypes and listener must be assigned before the list is shown or clicked, or an
 * uninitialized-property error is thrown.
 */
package ui.channel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SwitchableBinding;

import collections.IndexOutOfBoundsFunction;

import com.istar.onlinetv.R;

import app.media.ViewAnimations;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import runtime.Intrinsics;

public final class ChannelTypeAdapter extends RecyclerView.e_2 {

    public ChannelTypeAdapter() {
    }

    /**
     * Position of the highlighted row; ChannelTypeClickListener updates it and every bind compares
     * each holder against it.
     */
    public int selectedPosition;
    public OnChannelTypeClickListener listener;

    /**
     * Row positions follow the set's iteration order, so a set without a stable order can show the
     * names in any order.
     */
    public Set<String> channelTypes;

    @Override
    public final int a() {
        Set<String> set = this.channelTypes;
        if (set == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channelTypeList");
            throw null;
        }
        return set.size();
    }

    @Override
    public final RecyclerView.a0_2 f(ViewGroup parent) {
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_type_item, parent, false);
        Objects.requireNonNull(inflate2, "rootView");
        // Casting the root to TextView throws ClassCastException if the layout's root is any other
        // view.
        return new ChannelTypeViewHolder(new SwitchableBinding((TextView) inflate2, 0));
    }

    @Override
    public final void e(RecyclerView.a0_2 holder, int position) {
        ChannelTypeViewHolder viewHolder = (ChannelTypeViewHolder) holder;
        Set<String> set = this.channelTypes;
        String channelType;
        if (set != null) {
            // A set that is also a List is indexed directly; any other set is walked through its
            // iterator.
            boolean isList = set instanceof List;
            Object element;
            // element at the given position; an index outside the set throws
            found:
            {
                if (isList) {
                    element = ((List) set).get(position);
                } else {
                    IndexOutOfBoundsFunction outOfBounds = new IndexOutOfBoundsFunction(position);
                    if (!isList) {
                        // For a set iterating "News", "Sports", "Movies", position 2 returns
                        // "Movies" on the third element, while position 3 or -1 falls through to
                        // the outOfBounds throw.
                        if (position >= 0) {
                            Iterator iterator = set.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                element = iterator.next();
                                int next = index + 1;
                                if (position == index) {
                                    break found;
                                }
                                index = next;
                            }
                        }
                        outOfBounds.invoke(position);
                        throw null;
                    }
                    List list = (List) set;
                    if (position < 0 || position > ViewAnimations.lastIndex(list)) {
                        outOfBounds.invoke(position);
                        throw null;
                    }
                    element = list.get(position);
                }
            }
            channelType = (String) element;
            // Each bind creates a new click listener so that it captures the name now shown in
            // this row, since holders are reused across positions.
            SwitchableBinding binding2 = viewHolder.binding;
            ((TextView) binding2.view).setSelected(this.selectedPosition == viewHolder.f() ? true : false);
            ((TextView) binding2.view).setText(channelType);
            ((TextView) binding2.view).setOnClickListener(new ChannelTypeClickListener(this, viewHolder, channelType));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("channelTypeList");
            throw null;
        }
    }

    public interface OnChannelTypeClickListener {

        void onChannelTypeClick(String channelType);
    }

    public final class ChannelTypeViewHolder extends RecyclerView.a0_2 {

        public final SwitchableBinding binding;

        public ChannelTypeViewHolder(SwitchableBinding binding2) {
            super((TextView) binding2.view);
            this.binding = binding2;
        }
    }
}
