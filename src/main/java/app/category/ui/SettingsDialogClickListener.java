/*
 * Dialog click listener whose type picks both the action and the required class of target. Type 0
 * expects a ZeekoCategoryFragment and navigates to a link built from the adult category's download
 * value. Any other type expects an InstallPermissionDialog and opens the system screen that lets
 * this package install unknown apps. A target of the wrong class fails with ClassCastException.
 */
package app.category.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.model.Category;

import com.cyleto.ui.live.category.zeeko.ZeekoCategoryFragment;

import e.c_2;

import install.InstallPermissionDialog;

import j1.r_2;

import java.util.Arrays;

import main.state.MainViewModelState;

import uf.i_2;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
   public final int type;
   public final Object target;

   public SettingsDialogClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.type) {
      case 0: {
         ZeekoCategoryFragment fragment = (ZeekoCategoryFragment)this.target;
         i_2.f(fragment, "this$0");
         Category adultCategory = ((MainViewModelState)fragment.getMainViewModel().state.getValue()).liveState.adultCategory;
         String download = null;
         // If either the adult category or its download value is null, the click does nothing.
         if (adultCategory != null) {
            download = adultCategory.download;
         }

         if (download != null) {
            // Encoding keeps download inside one path segment; for example, "a b/c" becomes
            // "a%20b%2Fc".
            Uri uri = Uri.parse("zina://channels/Adult/" + Uri.encode(download) + "/0");
            i_2.e(uri, "uri");
            r_2 request = new r_2(uri);
            c_2.k(fragment).j(request);
         }
         return;
      }
      default: {
         InstallPermissionDialog dialogOwner = (InstallPermissionDialog)this.target;
         i_2.f(dialogOwner, "this$0");
         Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
         Object[] formatArgs = new Object[]{dialogOwner.context.getPackageName()};
         // For a package name of "org.sample" this yields "package:org.sample", so the settings
         // screen opens for this app.
         String packageUri = String.format("package:%s", Arrays.copyOf(formatArgs, formatArgs.length));
         i_2.e(packageUri, "format(format, *args)");
         dialogOwner.context.startActivity(intent.setData(Uri.parse(packageUri)));
         return;
      }
      }

   }
}
