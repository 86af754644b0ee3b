/*
 * Gives typed access to the views of the vod_player_view layout: playback buttons, position and
 * duration text, a DefaultTimeBar and a gradient view, all under a ConstraintLayout root.
 * inflate() builds the layout detached and may add it to a parent, then calls bind(). bind() looks
 * up each of the eleven child views in a fixed order. The first one not found stops the search and
 * raises a NullPointerException naming its resource, so a binding only exists when every view is
 * present.
 */
package com.cyleto.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.cyleto.ui.base.R;

public final class VodPlayerViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind() casts the passed view to it, and getRoot() returns
   * this narrower type.
   */
  private final ConstraintLayout rootView;

  public final TextView exoDuration;

  public final ImageButton exoFfwd;

  public final ImageButton exoNext;

  public final ImageButton exoPause;

  public final ImageButton exoPlay;

  public final FrameLayout exoPlayPauseFrame;

  public final TextView exoPosition;

  public final ImageButton exoPrev;

  public final DefaultTimeBar exoProgress;

  public final ImageButton exoRew;

  /**
   * Declared as plain View, so any view class can carry this ID in the layout without breaking the
   * lookup.
   */
  public final View vodBottomGradientView;

  /**
   * Private, so instances come only from bind() after every lookup has succeeded; no field is ever
   * null.
   */
  private VodPlayerViewBinding(ConstraintLayout rootView, TextView exoDuration,
      ImageButton exoFfwd, ImageButton exoNext, ImageButton exoPause,
      ImageButton exoPlay, FrameLayout exoPlayPauseFrame,
      TextView exoPosition, ImageButton exoPrev, DefaultTimeBar exoProgress,
      ImageButton exoRew, View vodBottomGradientView) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPlayPauseFrame = exoPlayPauseFrame;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.vodBottomGradientView = vodBottomGradientView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML have no container to resolve
   * against.
   */
  public static VodPlayerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VodPlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still builds the root's layout params from it.
    // Attaching by hand below means bind() receives the layout root; with attach true, inflate
    // would return parent instead.
    View root = inflater.inflate(R.layout.vod_player_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VodPlayerViewBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the missing
    // view. For example, if exo_ffwd is absent, id stays R.id.exo_ffwd and the nine later views
    // are never searched.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_play_pause_frame;
      FrameLayout exoPlayPauseFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPauseFrame == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.vodBottomGradientView;
      View vodBottomGradientView = ViewBindings.findChildViewById(rootView, id);
      if (vodBottomGradientView == null) {
        break missingId;
      }

      // If the passed view is not a ConstraintLayout, this cast throws ClassCastException, which
      // only happens after all eleven lookups have succeeded.
      return new VodPlayerViewBinding((ConstraintLayout) rootView, exoDuration, exoFfwd, exoNext,
          exoPause, exoPlay, exoPlayPauseFrame, exoPosition, exoPrev, exoProgress, exoRew,
          vodBottomGradientView);
    }
    // The numeric ID is turned into its resource name for the message, so a missing rewind button
    // gives a message ending in id/exo_rew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
