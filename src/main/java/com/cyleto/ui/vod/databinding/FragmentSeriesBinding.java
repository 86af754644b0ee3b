/*
 * Wraps the root of the fragment_series layout and exposes no children. The two inflate overloads
 * lead to bind, which rejects a null root and casts it to ConstraintLayout, so the binding only
 * gives access to that root.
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

public final class FragmentSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSeriesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is the separate addView step, so the parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the root's type; any other view class throws
    // ClassCastException.
    return new FragmentSeriesBinding((ConstraintLayout) rootView);
  }
}
