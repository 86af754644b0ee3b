/*
 * Back-press callback whose enabled state is fixed at construction: when finishOnBack is true it
 * finishes the fragment's host activity, and when false it starts disabled so the dispatcher skips
 * it.
 */
package app.ui.util;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

public final class FinishOnBackCallback extends OnBackPressedCallback {

    public final boolean finishOnBack;
    public final Fragment fragment;

    public FinishOnBackCallback(boolean finishOnBack, Fragment fragment) {
        super(finishOnBack);
        this.finishOnBack = finishOnBack;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        if (finishOnBack) {
            fragment.requireActivity().finish();
        }
    }
}
