/*
 * Holds typed references to the dialog_movie_detail layout's RelativeLayout root and its seven
 * children: two buttons, two images, two texts and a gradient view. inflate builds the tree and
 * hands it to bind, which looks the children up in declaration order. bind constructs the binding
 * only when every lookup succeeds, and otherwise throws a NullPointerException naming the first id
 * that was not found.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.vod.R;

public final class DialogMovieDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button addTtoFavoriteButton;

  public final ImageView movieCoverImage;

  public final TextView movieDescription;

  public final View movieDetailGradient;

  public final TextView movieName;

  public final ImageView moviePoster;

  public final Button playButton;

  /**
   * Private, so the bind path is the only way to obtain an instance. Its null checks guarantee
   * that every public field is non-null.
   */
  private DialogMovieDetailBinding(RelativeLayout rootView,
      Button addTtoFavoriteButton, ImageView movieCoverImage,
      TextView movieDescription, View movieDetailGradient,
      TextView movieName, ImageView moviePoster, Button playButton) {
    this.rootView = rootView;
    this.addTtoFavoriteButton = addTtoFavoriteButton;
    this.movieCoverImage = movieCoverImage;
    this.movieDescription = movieDescription;
    this.movieDetailGradient = movieDetailGradient;
    this.movieName = movieName;
    this.moviePoster = moviePoster;
    this.playButton = playButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogMovieDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMovieDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, and a non-null parent
    // is still used for its layout params.
    View root = inflater.inflate(R.layout.dialog_movie_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMovieDetailBinding bind(View rootView) {
    // Look up each required child in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.addTtoFavoriteButton;
      // The generic lookup casts to Button. A view found under this id that is not a Button causes
      // a ClassCastException rather than the missing-view error.
      Button addTtoFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (addTtoFavoriteButton == null) {
        break missingId;
      }

      id = R.id.movieCoverImage;
      ImageView movieCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (movieCoverImage == null) {
        break missingId;
      }

      id = R.id.movieDescription;
      TextView movieDescription = ViewBindings.findChildViewById(rootView, id);
      if (movieDescription == null) {
        break missingId;
      }

      // The gradient is typed as a plain View, so any view class carrying this id satisfies the
      // lookup.
      id = R.id.movieDetailGradient;
      View movieDetailGradient = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailGradient == null) {
        break missingId;
      }

      id = R.id.movieName;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.moviePoster;
      ImageView moviePoster = ViewBindings.findChildViewById(rootView, id);
      if (moviePoster == null) {
        break missingId;
      }

      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The cast requires the layout's top
      // element to be a RelativeLayout.
      return new DialogMovieDetailBinding((RelativeLayout) rootView, addTtoFavoriteButton,
          movieCoverImage, movieDescription, movieDetailGradient, movieName, moviePoster,
          playButton);
    }
    // Example: if movieName is absent, the first four lookups succeed and the loop breaks with id
    // equal to R.id.movieName. The message then ends with the entry name movieName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
