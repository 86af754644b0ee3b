/*
 * Holds a bottom-sheet behavior together with a boolean as a StateListener callback; it declares
 * no methods of its own.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import layout.StateListener;

public final class SheetCallbackBinding implements StateListener.Callback {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public SheetCallbackBinding(BottomSheetBehavior behavior, boolean ref) {
        this.behavior = behavior;
        this.expanded = ref;
    }
}
