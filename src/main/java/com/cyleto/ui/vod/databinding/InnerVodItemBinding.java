/*
 * Wraps the root of the inner_vod_item layout with no child views exposed. inflate creates the
 * tree, attaches it to a parent only when asked, and passes it to bind, which rejects a null root
 * and casts it to ConstraintLayout.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyleto.ui.vod.R;

public final class InnerVodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private InnerVodItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerVodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerVodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false only affects the root's layout params. addView below
    // attaches it and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.inner_vod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerVodItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ConstraintLayout throws ClassCastException here.
    return new InnerVodItemBinding((ConstraintLayout) rootView);
  }
}
