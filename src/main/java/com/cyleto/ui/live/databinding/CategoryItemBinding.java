/*
 * Holds typed references to the views of the category_item layout, so callers need no findViewById
 * calls. inflate builds the layout, optionally adds it to a parent, then passes the root to bind.
 * bind looks up five child views by id in a fixed order and either returns a binding over all of
 * them or throws naming the first id not found.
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

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryFlag;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView channelsCount;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView timeShiftCount;

  private CategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryFlag, @NonNull TextView categoryName,
      @NonNull TextView channelsCount, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView timeShiftCount) {
    this.rootView = rootView;
    this.categoryFlag = categoryFlag;
    this.categoryName = categoryName;
    this.channelsCount = channelsCount;
    this.containerLayout = containerLayout;
    this.timeShiftCount = timeShiftCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. Passing
    // parent still lets the inflater build layout params from it, and the adding is done by hand
    // below.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for, so the code after the block can name it.
    missingId: {
      id = R.id.categoryFlag;
      ImageView categoryFlag = ViewBindings.findChildViewById(rootView, id);
      if (categoryFlag == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.channelsCount;
      TextView channelsCount = ViewBindings.findChildViewById(rootView, id);
      if (channelsCount == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.timeShiftCount;
      TextView timeShiftCount = ViewBindings.findChildViewById(rootView, id);
      if (timeShiftCount == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new CategoryItemBinding((ConstraintLayout) rootView, categoryFlag, categoryName,
          channelsCount, containerLayout, timeShiftCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
