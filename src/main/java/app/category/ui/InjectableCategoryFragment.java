package app.category.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.m0_2;

import app.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import e.c_2;

import ze.b_2;

/**
 * Fragment base that wires in Hilt: it wraps the context, creates the component lazily and injects
 * exactly once.
 */
public abstract class InjectableCategoryFragment<VB extends a2.a_2, VM extends k0_2> extends BaseFragment<VB, VM> implements b_2 {
   public ViewComponentManager$FragmentContextWrapper componentContext;
   public volatile f_2 componentManager;
   public final Object componentLock = new Object();
   public boolean hasBaseContext;
   public boolean injected = false;

   @Override
   public final void J(Activity activity) {
      I = true;
      ViewComponentManager$FragmentContextWrapper contextWrapper = this.componentContext;
      boolean sameActivity;
      if (contextWrapper == null) {
         sameActivity = true;
      } else if (f_2.b(contextWrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // A retained fragment that reattaches to a different activity would keep a stale component,
      // so this fails fast instead.
      c_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
      // The injected flag stops a second injection when both attach callbacks run.
      if (!this.injected) {
         this.injected = true;
         ((CategoryFragmentInjector)this.e()).injectFragment();
      }
   }

   @Override
   public final LayoutInflater Q(Bundle bundle) {
      LayoutInflater inflater = super.Q(bundle);
      // The inflater is cloned over the component context so that inflated views can reach the
      // fragment's injections.
      return inflater.cloneInContext((Context)(new ViewComponentManager$FragmentContextWrapper(inflater, this)));
   }

   @Override
   public final Object e() {
      // Double-checked locking: componentManager is volatile, so the unlocked read is valid and at
      // most one manager is created.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new f_2(this);
            }
         }
      }

      return this.componentManager.e();
   }

   public final void injectIfNeeded() {
      // The wrapper is made only once; later calls keep the first context.
      if (this.componentContext == null) {
         Context context = super.p();
         this.componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
         this.hasBaseContext = ve.a_2.a(super.p());
      }

   }

   @Override
   public final void K(Context context) {
      super.K(context);
      this.injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((CategoryFragmentInjector)this.e()).injectFragment();
      }
   }

   @Override
   public final m0_2.b_2 j() {
      return xe.a_2.a(this, super.j());
   }

   @Override
   public final Context p() {
      // Returns null before attach, when there is no base context, rather than building a wrapper
      // around null.
      if (!this.hasBaseContext && super.p() == null) {
         return null;
      } else {
         this.injectIfNeeded();
         return this.componentContext;
      }
   }
}
