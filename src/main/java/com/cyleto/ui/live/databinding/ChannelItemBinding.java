/*
 * Binds the channel_item layout to typed fields for ten child views plus its ConstraintLayout
 * root. inflate always inflates without attaching, adds the view to parent only on request, and
 * hands off to bind. bind resolves every id in the listed order and builds the binding only when
 * all ten are found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing one.
 */
package com.cyleto.ui.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.live.R;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final FrameLayout channelIconContainer;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ConstraintLayout channelNameContainer;

  @NonNull
  public final TextView channelNumber;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton favorite;

  /**
   * Group is a ConstraintLayout helper that draws nothing itself; setting its visibility changes
   * the views it references.
   */
  @NonNull
  public final Group searchListIgnoredItem;

  @NonNull
  public final View selectedItemIndicator;

  @NonNull
  public final ImageButton timeShift;

  private ChannelItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView channelIcon,
      @NonNull FrameLayout channelIconContainer, @NonNull TextView channelName,
      @NonNull ConstraintLayout channelNameContainer, @NonNull TextView channelNumber,
      @NonNull View divider, @NonNull ImageButton favorite, @NonNull Group searchListIgnoredItem,
      @NonNull View selectedItemIndicator, @NonNull ImageButton timeShift) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.channelIconContainer = channelIconContainer;
    this.channelName = channelName;
    this.channelNameContainer = channelNameContainer;
    this.channelNumber = channelNumber;
    this.divider = divider;
    this.favorite = favorite;
    this.searchListIgnoredItem = searchListIgnoredItem;
    this.selectedItemIndicator = selectedItemIndicator;
    this.timeShift = timeShift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches, so the returned root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of through the inflater, because inflating
    // with it set to true would return parent rather than the layout root.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed.
    missingId: {
      // Lookups run in field order and stop at the first miss. If favorite and timeShift were both
      // absent, only favorite would be reported.
      id = R.id.channelIcon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.channelIconContainer;
      FrameLayout channelIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelIconContainer == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.channelNameContainer;
      ConstraintLayout channelNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelNameContainer == null) {
        break missingId;
      }

      id = R.id.channelNumber;
      TextView channelNumber = ViewBindings.findChildViewById(rootView, id);
      if (channelNumber == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view class with this id passes the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.searchListIgnoredItem;
      Group searchListIgnoredItem = ViewBindings.findChildViewById(rootView, id);
      if (searchListIgnoredItem == null) {
        break missingId;
      }

      id = R.id.selectedItemIndicator;
      View selectedItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemIndicator == null) {
        break missingId;
      }

      id = R.id.timeShift;
      ImageButton timeShift = ViewBindings.findChildViewById(rootView, id);
      if (timeShift == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; the cast still assumes the root view is a
      // ConstraintLayout.
      return new ChannelItemBinding((ConstraintLayout) rootView, channelIcon, channelIconContainer,
          channelName, channelNameContainer, channelNumber, divider, favorite,
          searchListIgnoredItem, selectedItemIndicator, timeShift);
    }
    // Reached only through a break, so id names the first view that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
