/*
 * Each animation runs through the view's ViewPropertyAnimator, which starts from the current
 * value. A new call on the same property therefore takes over from a running one.
 */
package views;

import android.view.View;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

/**
 * The scale and fade animations of the settings, navigation and about screens: the same as app.media.ViewAnimations
 * animateScale and animateAlpha, which are not in the build yet (that file holds copies of library code).
 */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** Fades the view to the given alpha (app.media.ViewAnimations animateAlpha). */
    public static void fadeIn(View view, float alpha, long duration) {
        // Despite the name, any target alpha works; a lower value fades the view out.
        view.animate().alpha(alpha).setDuration(duration).start();
    }

    /** True when the current locale lays text out right to left. */
    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static void scale(View view, float scale, long duration) {
        // Both axes get the same factor; a factor of 1 restores normal size.
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
    }
}
