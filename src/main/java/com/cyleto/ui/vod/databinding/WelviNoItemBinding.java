/*
 * Wraps the all_vod_item layout, whose root is a ConstraintLayout with no child views referenced.
 * inflate builds the tree and passes it to bind, which only checks the root for null and casts it.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyleto.ui.vod.R;

public final class WelviNoItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private WelviNoItemBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WelviNoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WelviNoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, and a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.all_vod_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelviNoItemBinding bind(View rootView) {
    // Without child lookups there is no missing id to report, so a null root is the only case
    // checked. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a ConstraintLayout.
    return new WelviNoItemBinding((ConstraintLayout) rootView);
  }
}
