/*
 * Binds the three child views of the search_category_item layout, a divider, a flag image and a
 * name text, to typed fields. Both inflate overloads end in bind, which looks the views up in that
 * order and throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout.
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

public final class SearchCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView searchCategoryFlag;

  @NonNull
  public final TextView searchCategoryName;

  /**
   * Private, so instances come only from bind with every view already checked non-null.
   */
  private SearchCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView searchCategoryFlag, @NonNull TextView searchCategoryName) {
    this.rootView = rootView;
    this.divider = divider;
    this.searchCategoryFlag = searchCategoryFlag;
    this.searchCategoryName = searchCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned; parent, if given, only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCategoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the failed lookup for the message below; success returns from
    // inside the block.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.searchCategoryFlag;
      ImageView searchCategoryFlag = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryFlag == null) {
        break missingId;
      }

      id = R.id.searchCategoryName;
      TextView searchCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoryName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SearchCategoryItemBinding((ConstraintLayout) rootView, divider, searchCategoryFlag,
          searchCategoryName);
    }
    // Turns the id into its package:id/entry name, for example one ending in id/searchCategoryFlag
    // when the flag is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
