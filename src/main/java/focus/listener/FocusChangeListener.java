package focus.listener;

import android.view.View;

import tf.l_2;

import ui.animation.ViewAnimations;

import uf.i_2;

/**
 * Focused views go to full opacity and scale to 1.15 over 100 ms. Unfocused views scale back to
 * 1.0 and dim to half opacity.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final l_2 onFocusChanged;

    public FocusChangeListener(l_2 onFocusChanged) {
        this.onFocusChanged = onFocusChanged;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.setAlpha(1.0f);
            ViewAnimations.animateScale(view, 1.15f, 100L);
        } else {
            i_2.e(view, "view");
            ViewAnimations.animateScale(view, 1.0f, 100L);
            // Alpha drops here only after the shrink animation starts, the reverse of the
            // focus-gain order.
            view.setAlpha(0.5f);
        }
        // The callback runs after the visual change in both cases, with the focus state boxed.
        this.onFocusChanged.b(Boolean.valueOf(hasFocus));
    }
}
