/*
 * One static helper that focuses a view and opens the soft keyboard for it.
 */
package extensions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** View helpers of the account dialog: showKeyboard opens the soft keyboard for a text field. */
public final class CryptoKeys {
    private CryptoKeys() {
    }

    public static void showKeyboard(View view) {
        // Focus is requested first because the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
