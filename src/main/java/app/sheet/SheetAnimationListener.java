/*
 * Animation update listener that passes each animated value on to the slide listener held by the
 * bottom-sheet behavior, if one is set.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import graphics.SlideOffsetListener;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other value type fails here with
        // ClassCastException.
        float value = (float) animation.getAnimatedValue();
        SlideOffsetListener listener = behavior.i;
        if (listener != null) {
            listener.onSlide(value);
        }
    }
}
