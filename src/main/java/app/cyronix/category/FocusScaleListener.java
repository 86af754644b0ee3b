/*
 * Focus handler shared as one stateless instance: it marks a view selected while focused and
 * animates its scale to 1.05, then back to 1.0 when focus leaves.
 */
package app.cyronix.category;

import android.view.View;

import app.media.ViewAnimations;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    public static final FocusScaleListener INSTANCE = new FocusScaleListener();

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.setSelected(hasFocus);
        float scale = hasFocus ? 1.05f : 1.0f;
        ViewAnimations.animateScale(v, scale, 100);
    }
}
