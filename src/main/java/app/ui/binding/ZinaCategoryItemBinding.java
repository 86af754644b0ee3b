/*
 * Holds the views exactly as they are given; getRoot returns the card, which is the view a
 * RecyclerView.ViewHolder wraps.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one category tile (zina_category_item): the card, its flag, name, channel count and
 * time-shift count. Built by ZinaCategoryAdapter after it has looked each view up.
 */
public final class ZinaCategoryItemBinding implements ViewBinding {
    /**
     * Public final fields, so the adapter writes text and images straight into them without
     * getters.
     */
    public final CardView root;
    public final ImageView categoryFlag;
    public final TextView categoryName;
    public final TextView channelsCount;
    public final TextView timeShiftCount;

    /**
     * There are no null checks: each argument is stored as passed.
     */
    public ZinaCategoryItemBinding(CardView root, ImageView categoryFlag, TextView categoryName,
                                   TextView channelsCount, TextView timeShiftCount) {
        this.root = root;
        this.categoryFlag = categoryFlag;
        this.categoryName = categoryName;
        this.channelsCount = channelsCount;
        this.timeShiftCount = timeShiftCount;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
