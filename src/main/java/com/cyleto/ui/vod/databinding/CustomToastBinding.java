/*
 * Holds typed references to the custom_toast layout's root ConstraintLayout and its two TextViews.
 * Both inflate overloads build the view tree and pass it to bind. bind returns a binding only when
 * both children are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.vod.R;

public final class CustomToastBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView importantToast;

  public final TextView normalToast;

  private CustomToastBinding(ConstraintLayout rootView,
      TextView importantToast, TextView normalToast) {
    this.rootView = rootView;
    this.importantToast = importantToast;
    this.normalToast = normalToast;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomToastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // parent. A non-null parent still supplies suitable layout params for that root.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomToastBinding bind(View rootView) {
    // Look up each required child in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.importantToast;
      TextView importantToast = ViewBindings.findChildViewById(rootView, id);
      if (importantToast == null) {
        break missingId;
      }

      id = R.id.normalToast;
      TextView normalToast = ViewBindings.findChildViewById(rootView, id);
      if (normalToast == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a ConstraintLayout.
      return new CustomToastBinding((ConstraintLayout) rootView, importantToast, normalToast);
    }
    // For example, if normalToast is absent, id still holds R.id.normalToast. The message then
    // ends with that resource's entry name, normalToast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
