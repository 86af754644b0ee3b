/*
 * Wraps the filter_drop_down_item layout, whose root view is itself a CheckedTextView, so the
 * binding's root and its text1 field are the same object. inflate builds the view and bind wraps
 * it.
 */
package com.cyleto.zina.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyleto.zina.keyboard.R;

public final class FilterDropDownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private FilterDropDownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but never attached here, so the inflater can size the root from the
    // parent's layout params while attaching stays under attachToParent.
    View root = inflater.inflate(R.layout.filter_drop_down_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDropDownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root is cast and reused as text1, which throws
    // ClassCastException if the layout root is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new FilterDropDownItemBinding((CheckedTextView) rootView, text1);
  }
}
