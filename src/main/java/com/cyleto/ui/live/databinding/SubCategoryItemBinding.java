/*
 * Binds the sub_category_item layout's divider, flag image and name text to typed fields. The
 * inflate overloads inflate the layout and hand its root to bind, which checks the three ids in
 * order and builds the binding only when all are found; otherwise it throws naming the first
 * missing id.
 */
package com.cyleto.ui.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.live.R;

public final class SubCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView subCategoryFlag;

  @NonNull
  public final TextView subCategoryName;

  /**
   * Reached only from bind, after each view has been found.
   */
  private SubCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView subCategoryFlag, @NonNull TextView subCategoryName) {
    this.rootView = rootView;
    this.divider = divider;
    this.subCategoryFlag = subCategoryFlag;
    this.subCategoryName = subCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching follows manually, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sub_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Code after this block runs only when a lookup fails, with id naming that view; for example a
    // missing subCategoryFlag yields a message built from R.id.subCategoryFlag.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subCategoryFlag;
      ImageView subCategoryFlag = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryFlag == null) {
        break missingId;
      }

      id = R.id.subCategoryName;
      TextView subCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryName == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when all three views exist.
      return new SubCategoryItemBinding((ConstraintLayout) rootView, divider, subCategoryFlag,
          subCategoryName);
    }
    // getResourceName gives the package:id/entry form of the id, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
