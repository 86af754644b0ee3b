/*
 * Binds the season_item layout, exposing a seasonItem TextView and a plain View with id
 * seasonFocusableItem. inflate builds the tree, attaches it to a parent if asked, and passes it to
 * bind. bind finds both children by id in order and throws on the first one missing.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.vod.R;

public final class SeasonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever view class carries the seasonFocusableItem id satisfies bind.
   */
  @NonNull
  public final View seasonFocusableItem;

  /**
   * If the view with this id is not a TextView, bind throws ClassCastException at the assignment
   * rather than the missing-view error.
   */
  @NonNull
  public final TextView seasonItem;

  private SeasonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View seasonFocusableItem, @NonNull TextView seasonItem) {
    this.rootView = rootView;
    this.seasonFocusableItem = seasonFocusableItem;
    this.seasonItem = seasonItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params. Attaching happens through addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.season_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Order matters for the error text: with both views absent, id is left at
    // R.id.seasonFocusableItem and the message names only that view.
    missingId: {
      id = R.id.seasonFocusableItem;
      View seasonFocusableItem = ViewBindings.findChildViewById(rootView, id);
      if (seasonFocusableItem == null) {
        break missingId;
      }

      id = R.id.seasonItem;
      TextView seasonItem = ViewBindings.findChildViewById(rootView, id);
      if (seasonItem == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new SeasonItemBinding((ConstraintLayout) rootView, seasonFocusableItem, seasonItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
