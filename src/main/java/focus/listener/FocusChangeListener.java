/*
 * Gives a view a focus effect: on focus it turns fully opaque and scales to 1.15 over 100 ms, and
 * on losing focus it scales back to 1.0 and fades to half opacity. Either way, the callback then
 * gets the new focus flag.
 */
package focus.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import views.ViewAnimations;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Function1<Boolean, Unit> onFocusChanged;

    public FocusChangeListener(Function1<Boolean, Unit> onFocusChanged) {
        this.onFocusChanged = onFocusChanged;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.setAlpha(1.0f);
            ViewAnimations.scale(view, 1.15f, 100L);
        } else {
            // The null check runs only in this branch, before the view is first used here.
            Intrinsics.checkNotNullExpressionValue(view, "view");
            ViewAnimations.scale(view, 1.0f, 100L);
            view.setAlpha(0.5f);
        }
        this.onFocusChanged.invoke(Boolean.valueOf(hasFocus));
    }
}
