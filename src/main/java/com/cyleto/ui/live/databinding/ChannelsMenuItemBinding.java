package com.cyleto.ui.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.live.R;

/**
 * Binds the channels_menu_item layout: a ConstraintLayout root holding an image button and a text
 * label. bind looks up the button and then the label by id, returning a binding only if both
 * exist. Otherwise it throws with the name of whichever was missing first.
 */
public final class ChannelsMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton menuItemButton;

  @NonNull
  public final TextView menuItemUnderText;

  private ChannelsMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton menuItemButton, @NonNull TextView menuItemUnderText) {
    this.rootView = rootView;
    this.menuItemButton = menuItemButton;
    this.menuItemUnderText = menuItemUnderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so it returns the layout root; parent is then used, if
    // requested, by adding the view explicitly.
    View root = inflater.inflate(R.layout.channels_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelsMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id pointing at the failed lookup; if both views are
    // missing, menuItemButton is the one reported.
    missingId: {
      id = R.id.menuItemButton;
      ImageButton menuItemButton = ViewBindings.findChildViewById(rootView, id);
      if (menuItemButton == null) {
        break missingId;
      }

      id = R.id.menuItemUnderText;
      TextView menuItemUnderText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemUnderText == null) {
        break missingId;
      }

      return new ChannelsMenuItemBinding((ConstraintLayout) rootView, menuItemButton,
          menuItemUnderText);
    }
    // The message gives the full resource name, not the raw integer, so the missing view is
    // identified by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
