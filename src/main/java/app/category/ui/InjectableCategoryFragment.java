/*
 * Connects a fragment to Hilt injection. Either onAttach overload wraps the fragment's base
 * context once in a FragmentContextWrapper, then injects through the generated component at most
 * once per instance. The component manager is created lazily under double-checked locking.
 * getContext, the layout inflater and the default view model factory all route through the wrapper
 * or Hilt helpers, so views and view models created here see the same component.
 */
package app.category.ui;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.base.BaseFragment;




public abstract class InjectableCategoryFragment<VB extends ViewBinding, VM extends ViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager<Object> {
   public ViewComponentManager.FragmentContextWrapper componentContext;
   /**
    * volatile is required by the double-checked locking in generatedComponent, so a thread that
    * sees a non-null manager also sees it fully built.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * When set, getContext keeps returning the wrapper even after the fragment's own context
    * becomes null.
    */
   public boolean hasBaseContext;
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
      boolean sameActivity;
      // No wrapper yet means a first attach. Otherwise a re-attach passes only when the wrapper's
      // activity is the one now attaching, and any other activity fails the check below.
      if (contextWrapper == null) {
         sameActivity = true;
      } else if (FragmentComponentManager.findActivity(contextWrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNeeded();
      // The flag keeps injection to one call even when both onAttach overloads run for the same
      // attach.
      if (!this.injected) {
         this.injected = true;
         ((CategoryFragmentInjector)generatedComponent()).injectFragment();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views receive the wrapper context instead of the plain one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void injectIfNeeded() {
      // The wrapper is built only on the first call; later calls, including those from getContext,
      // reuse it.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNeeded();
      if (!this.injected) {
         this.injected = true;
         ((CategoryFragmentInjector)generatedComponent()).injectFragment();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Returns null while detached unless hasBaseContext is set; otherwise it builds the wrapper
      // on demand and returns it.
      if (!this.hasBaseContext && super.getContext() == null) {
         return null;
      } else {
         this.injectIfNeeded();
         return this.componentContext;
      }
   }
}
