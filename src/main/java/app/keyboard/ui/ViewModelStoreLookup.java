package app.keyboard.ui;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.istar.onlinetv.R;
import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

public final class ViewModelStoreLookup extends uf.j_2 implements tf.a_2 {
  public final ZinaKeyboard view;

  public final Object d() {
    View current = this.view;
    uf.i_2.f(current, "<this>");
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
    uf.i_2.c(owner);

    ViewModelStore store = owner.r();

    uf.i_2.e(store, "owner.viewModelStore");

    ViewModelProvider.AndroidViewModelFactory.Companion androidFactoryCompanion = ViewModelProvider.AndroidViewModelFactory.d;

    ViewModelProvider.Factory factory;
    // Uses the owner's own factory when it has one; otherwise a shared NewInstanceFactory created
    // on first use.
    if (owner instanceof HasDefaultViewModelProviderFactory) {
      factory = ((HasDefaultViewModelProviderFactory) owner).j();

      uf.i_2.e(factory, "owner.defaultViewModelProviderFactory");
    } else {
      ViewModelProvider.NewInstanceFactory.Companion newInstanceCompanion = ViewModelProvider.NewInstanceFactory.a;
      if (ViewModelProvider.NewInstanceFactory.b == null) {
        ViewModelProvider.NewInstanceFactory.b = new ViewModelProvider.NewInstanceFactory();
      }

      factory = ViewModelProvider.NewInstanceFactory.b;
      uf.i_2.c(factory);
    }

    g1.a_2 creationExtras = e.c_2.i(owner);

    // The same store returns the same KeyboardViewModel, so the keyboard shares state with its
    // owner.
    return (KeyboardViewModel) new ViewModelProvider(store, factory, creationExtras).get(KeyboardViewModel.class);
  }

  public ViewModelStoreLookup(ZinaKeyboard view) {
    super(0);
    this.view = view;
  }
}
