/*
 * Gives focus feedback to rows of two adapters from one listener class, with index deciding
 * whether adapter and item are a PreferenceAdapter with its PreferencesItem or a NavigationPanel
 * with a NavViewHolder. Both branches scale the view up to 1.03 on focus and back to 1.0 on loss;
 * preference rows also report focus as a selection, and navigation rows report focus and swap
 * their colors.
 */
package ui.settings;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;

import com.istar.onlinetv.R;

import app.preferences.PreferencesItem;

import com.cyleto.zinatv.databinding.NavItemBinding;

import adapter.NavigationPanel;

import views.ViewAnimations;

public final class FocusFeedbackListener implements View.OnFocusChangeListener {
    // 0: preference item, anything else: navigation panel item
    public final int index;
    public final ListAdapter adapter;
    public final Object item;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int index = this.index;
        float scale = 1.0F;
        switch (index) {
            case 0:
                {
                    // The casts must agree with index; a mismatched adapter or item throws
                    // ClassCastException here.
                    PreferenceAdapter adapter = (PreferenceAdapter) this.adapter;
                    PreferencesItem item = (PreferencesItem) this.item;
                    if (hasFocus) {
                        // Gaining focus selects the item through onItemClick, so moving focus
                        // alone chooses a preference; losing focus reports nothing.
                        adapter.onItemClick.invoke(item);
                        scale = 1.03F;
                    }
                    ViewAnimations.scale(v, scale, 250L);
                    return;
                }
            default:
                {
                    NavigationPanel adapter = (NavigationPanel) this.adapter;
                    NavigationPanel.NavViewHolder holder = (NavigationPanel.NavViewHolder) this.item;
                    int init = NavigationPanel.NavViewHolder.STATIC_INIT;
                    // Every focus change, gained or lost, reaches the panel's callback before any
                    // visual change.
                    adapter.onFocusChanged.invoke(hasFocus);
                    if (hasFocus) {
                        CardView container = holder.binding.navItemContainer;
                        ViewAnimations.scale(container, 1.03F, 250L);
                        NavItemBinding binding = holder.binding;
                        Context context = binding.root.getContext();
                        // Only the card container scales, not the row root; focused rows get
                        // colorOnBackground with colorDarkerBackground, unfocused rows transparent
                        // with colorOnBackground.
                        NavigationPanel.applyItemColors(adapter, binding, context, R.color.colorOnBackground, R.color.colorDarkerBackground);
                    } else {
                        CardView container = holder.binding.navItemContainer;
                        ViewAnimations.scale(container, 1.0F, 250L);
                        NavItemBinding binding = holder.binding;
                        Context context = binding.root.getContext();
                        NavigationPanel.applyItemColors(adapter, binding, context, android.R.color.transparent, R.color.colorOnBackground);
                    }
                    return;
                }
        }
    }

    public FocusFeedbackListener(ListAdapter adapter, Object item, int index) {
        this.index = index;
        this.adapter = adapter;
        this.item = item;
    }
}
