/*
 * Keeps a dialog fragment from being shown twice: showSafely sets isShown after calling show, and
 * onDismiss clears it before the base dismissal so the dialog can be shown again.
 */
package ui.dialog2;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {
    public boolean isShown;

    /** Shows the dialog unless it is already shown. */
    public final void showSafely(FragmentManager fm) {
        if (this.isShown) {
            return;
        }
        show(fm, getTag());
        isShown = true;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        isShown = false;
        super.onDismiss(dialog);
    }
}
