/*
 * Shared, field-free focus listener that scales any view to 1.03 when it gains focus and back to
 * 1.0 when it loses it.
 */
package ui.settings;

import android.view.View;

import views.ViewAnimations;

// UI focus scale listener
public final class ScaleFocusListener implements View.OnFocusChangeListener {
    public static final ScaleFocusListener INSTANCE = new ScaleFocusListener();

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int init = ActionAdapter.ActionViewHolder.STATIC_INIT;
        ViewAnimations.scale(v, hasFocus ? 1.03F : 1.0F, 250L);
    }
}
