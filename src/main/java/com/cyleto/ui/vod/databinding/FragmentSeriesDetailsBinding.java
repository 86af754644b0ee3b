/*
 * Gives typed access to six child views of the fragment_series_details layout: the
 * addTtoFavoriteButton button, the episodesList horizontal grid, the seasonsList RecyclerView with
 * its FadingEdgeLayout, and two arrow images. inflate builds the tree without attaching it, adds
 * it to the parent when asked, and passes it to bind. bind looks each view up by id in a fixed
 * order and builds the binding only when all six are found; otherwise it throws with the first
 * missing id.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.cyleto.ui.vod.R;

public final class FragmentSeriesDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addTtoFavoriteButton;

  @NonNull
  public final HorizontalGridView episodesList;

  @NonNull
  public final ImageView seasonsEndArrow;

  @NonNull
  public final FadingEdgeLayout seasonsFadingEdge;

  @NonNull
  public final RecyclerView seasonsList;

  @NonNull
  public final ImageView seasonsStartArrow;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private FragmentSeriesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addTtoFavoriteButton, @NonNull HorizontalGridView episodesList,
      @NonNull ImageView seasonsEndArrow, @NonNull FadingEdgeLayout seasonsFadingEdge,
      @NonNull RecyclerView seasonsList, @NonNull ImageView seasonsStartArrow) {
    this.rootView = rootView;
    this.addTtoFavoriteButton = addTtoFavoriteButton;
    this.episodesList = episodesList;
    this.seasonsEndArrow = seasonsEndArrow;
    this.seasonsFadingEdge = seasonsFadingEdge;
    this.seasonsList = seasonsList;
    this.seasonsStartArrow = seasonsStartArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent only provides layout params. addView below does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_series_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if the layout lacks
    // episodesList, id is left at R.id.episodesList, the four later views are never searched for,
    // and the message names episodesList even if others are absent too.
    missingId: {
      id = R.id.addTtoFavoriteButton;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // A view with that id but of another class makes the assignment throw ClassCastException
      // instead.
      Button addTtoFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (addTtoFavoriteButton == null) {
        break missingId;
      }

      id = R.id.episodesList;
      HorizontalGridView episodesList = ViewBindings.findChildViewById(rootView, id);
      if (episodesList == null) {
        break missingId;
      }

      id = R.id.seasonsEndArrow;
      ImageView seasonsEndArrow = ViewBindings.findChildViewById(rootView, id);
      if (seasonsEndArrow == null) {
        break missingId;
      }

      id = R.id.seasonsFadingEdge;
      FadingEdgeLayout seasonsFadingEdge = ViewBindings.findChildViewById(rootView, id);
      if (seasonsFadingEdge == null) {
        break missingId;
      }

      id = R.id.seasonsList;
      RecyclerView seasonsList = ViewBindings.findChildViewById(rootView, id);
      if (seasonsList == null) {
        break missingId;
      }

      id = R.id.seasonsStartArrow;
      ImageView seasonsStartArrow = ViewBindings.findChildViewById(rootView, id);
      if (seasonsStartArrow == null) {
        break missingId;
      }

      // The root is cast only after every child lookup passed, so a wrong root type surfaces as
      // ClassCastException after a complete set of views was found.
      return new FragmentSeriesDetailsBinding((ConstraintLayout) rootView, addTtoFavoriteButton,
          episodesList, seasonsEndArrow, seasonsFadingEdge, seasonsList, seasonsStartArrow);
    }
    // id holds whichever lookup broke out, and getResourceName expands it into the full resource
    // name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
