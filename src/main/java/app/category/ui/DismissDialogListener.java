/*
 * Closes the dialog it is attached to, whatever button index is passed. It holds no state, so the
 * single INSTANCE can be shared by every dialog.
 */
package app.category.ui;

import android.content.DialogInterface;

import com.cyleto.ui.live.category.zeeko.ZeekoCategoryFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public static final DismissDialogListener INSTANCE = new DismissDialogListener();

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      int unused = ZeekoCategoryFragment.UNUSED_ZERO;
      dialogInterface.dismiss();
   }
}
