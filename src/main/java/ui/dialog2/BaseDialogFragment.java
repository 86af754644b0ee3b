package ui.dialog2;

import android.content.DialogInterface;

import androidx.fragment.app.f0_2;
import androidx.fragment.app.m_2;

public abstract class BaseDialogFragment extends m_2 {
    public boolean isShown;

    /** Shows the dialog unless it is already shown. */
    public final void showSafely(f0_2 fm) {
        // Repeat calls do nothing until onDismiss clears the flag. The flag is set only after the
        // transaction is committed.
        if (this.isShown) {
            return;
        }
        f0_2 fragmentManager = fm;
        String tag = D;
        q0 = false;
        r0 = true;
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.p = true;
        transaction.d(0, this, tag, 1);
        transaction.c();
        isShown = true;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Cleared before super so the dialog can be shown again after dismissal.
        isShown = false;
        super.onDismiss(dialog);
    }
}
