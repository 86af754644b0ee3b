/*
 * Creates two shared linear gradient drawables once, when the class loads: a horizontal one whose
 * direction follows the layout direction, and a vertical one running bottom to top. Both have
 * dithering turned on, and no colors are set here.
 */
package app.ui.drawable;

import android.graphics.drawable.GradientDrawable;

import views.ViewAnimations;

public final class GradientDrawables {
    public static final GradientDrawables instance = new GradientDrawables();
    public static final GradientDrawable horizontalGradient;
    public static final GradientDrawable verticalGradient;

    static {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setDither(true);
        gradient.setGradientType(0);
        // The RTL check runs only once, during class initialization, so a later change of layout
        // direction does not flip this drawable.
        gradient.setOrientation(ViewAnimations.isRtl() ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT);
        horizontalGradient = gradient;
        GradientDrawable gradient2 = new GradientDrawable();
        gradient2.setDither(true);
        gradient2.setGradientType(0);
        gradient2.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        verticalGradient = gradient2;
    }
}
