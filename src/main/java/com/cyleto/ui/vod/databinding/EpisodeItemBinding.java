/*
 * Holds typed references to the episode_item layout's ConstraintLayout root and its single
 * TextView, episodeNumber. inflate builds the view tree and passes it to bind. bind returns a
 * binding when the TextView is found and throws a NullPointerException naming its id when it is
 * not.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.vod.R;

public final class EpisodeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView episodeNumber;

  private EpisodeItemBinding(ConstraintLayout rootView,
      TextView episodeNumber) {
    this.rootView = rootView;
    this.episodeNumber = episodeNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EpisodeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EpisodeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, and a non-null parent
    // is still used for its layout params.
    View root = inflater.inflate(R.layout.episode_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EpisodeItemBinding bind(View rootView) {
    // Look up the required child; if it is missing, report its id.
    int id;
    missingId: {
      id = R.id.episodeNumber;
      TextView episodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (episodeNumber == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other class
      // raises a ClassCastException.
      return new EpisodeItemBinding((ConstraintLayout) rootView, episodeNumber);
    }
    // This point is reached only when episodeNumber is absent, so the message always ends with the
    // entry name episodeNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
