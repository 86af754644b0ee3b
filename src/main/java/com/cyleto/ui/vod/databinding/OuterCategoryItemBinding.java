/*
 * Binds the outer_category_item layout, exposing its categoryName text view and a leanback
 * HorizontalGridView with id innerVodRecyclerView. inflate builds the tree without attaching it,
 * adds it to the parent when asked, and passes it to bind. bind resolves both children by id in
 * that order and throws with the name of the first one not found.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.vod.R;

public final class OuterCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * A grid nested inside this item's tree; bind requires it, so every binding it returns carries
   * one.
   */
  @NonNull
  public final HorizontalGridView innerVodRecyclerView;

  private OuterCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull HorizontalGridView innerVodRecyclerView) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.innerVodRecyclerView = innerVodRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OuterCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OuterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only sets layout params. addView below attaches the root
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.outer_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OuterCategoryItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // If categoryName is missing, id remains R.id.categoryName and the grid is never looked up. If
    // only the grid is missing, id holds R.id.innerVodRecyclerView.
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.innerVodRecyclerView;
      HorizontalGridView innerVodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerVodRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // both children were found.
      return new OuterCategoryItemBinding((ConstraintLayout) rootView, categoryName,
          innerVodRecyclerView);
    }
    // Turns the failing id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
