package app.keyboard.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.istar.onlinetv.R;
import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLookup extends Lambda<KeyboardViewModel> implements Function0<KeyboardViewModel> {
  public final ZinaKeyboard view;

  public final KeyboardViewModel invoke() {
    View current = this.view;
    Intrinsics.checkNotNullParameter(current, "<this>");
    // Walk up the view tree until a view carries a ViewModelStoreOwner tag.
    ViewModelStoreOwner owner = (ViewModelStoreOwner) current.getTag(R.id.view_tree_view_model_store_owner);
    if (owner == null) {
      // Stops at the first tagged ancestor or at the root, when the parent is no longer a View.
      while (true) {
        ViewParent parent = current.getParent();
        if (owner != null || !(parent instanceof View)) {
          break;
        }
        current = (View) parent;
        owner = (ViewModelStoreOwner) current.getTag(R.id.view_tree_view_model_store_owner);
      }
    }

    // Fails here when no ancestor carries a store owner.
    Intrinsics.checkNotNull(owner);

    // Uses the owner's own factory and default extras when it has them; otherwise a shared
    // NewInstanceFactory. The same store returns the same KeyboardViewModel, so the keyboard
    // shares state with its owner.
    return new ViewModelProvider(owner).get(KeyboardViewModel.class);
  }

  public ViewModelStoreLookup(ZinaKeyboard view) {
    super(0);
    this.view = view;
  }
}
