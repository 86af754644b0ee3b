/*
 * View action that hands its stored int state to the bottom-sheet behavior and always reports the
 * action as performed.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewAction;

public final class SheetPeekAction implements ViewAction {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetPeekAction(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        behavior.A(state);
        return true;
    }
}
