package views;

import android.view.View;

/**
 * The scale animation of the settings and navigation items: the same as app.media.ViewAnimations
 * animateScale, which is not in the build yet (that file holds copies of library code).
 */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    public static void scale(View view, float scale, long duration) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
    }
}
