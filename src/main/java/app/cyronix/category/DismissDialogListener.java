/*
 * Dialog click handler that does nothing but dismiss the dialog; one shared stateless instance
 * serves every caller.
 */
package app.cyronix.category;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
