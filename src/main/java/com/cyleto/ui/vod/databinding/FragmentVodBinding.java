/*
 * Binds the fragment_vod layout, whose views are inflated straight into a parent the caller
 * supplies instead of under a root of their own, so that parent becomes the binding's root.
 * inflate requires a non-null parent, inflates into it, and calls bind on the same parent. bind
 * looks up nine child views by id: two Groups, two TextViews, an ImageView, a ProgressBar, a
 * Button, a VerticalGridView and a FadingEdgeLayout. It throws on the first one missing.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.cyleto.ui.vod.R;

public final class FragmentVodBinding implements ViewBinding {
  /**
   * Typed as plain View, not ConstraintLayout, because it is whatever parent inflate received or
   * whatever view bind was given; no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView failureIcon;

  @NonNull
  public final TextView failureText;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FadingEdgeLayout outerListFading;

  @NonNull
  public final VerticalGridView outerRecyclerView;

  /**
   * ConstraintLayout Group views are looked up like any other child, so bind fails if either group
   * id is absent from the tree.
   */
  @NonNull
  public final Group vodFailureGroup;

  @NonNull
  public final Group vodLoadingGroup;

  @NonNull
  public final ProgressBar vodProgress;

  @NonNull
  public final Button vodSearch;

  private FragmentVodBinding(@NonNull View rootView, @NonNull ImageView failureIcon,
      @NonNull TextView failureText, @NonNull TextView loadingText,
      @NonNull FadingEdgeLayout outerListFading, @NonNull VerticalGridView outerRecyclerView,
      @NonNull Group vodFailureGroup, @NonNull Group vodLoadingGroup,
      @NonNull ProgressBar vodProgress, @NonNull Button vodSearch) {
    this.rootView = rootView;
    this.failureIcon = failureIcon;
    this.failureText = failureText;
    this.loadingText = loadingText;
    this.outerListFading = outerListFading;
    this.outerRecyclerView = outerRecyclerView;
    this.vodFailureGroup = vodFailureGroup;
    this.vodLoadingGroup = vodLoadingGroup;
    this.vodProgress = vodProgress;
    this.vodSearch = vodSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form here. There is no attach flag and no parent-less overload,
   * because inflating into the parent is the only way the tree is built.
   */
  @NonNull
  public static FragmentVodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent explicitly so a null parent fails with a NullPointerException naming parent
    // before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate adds the inflated views to parent and
    // returns parent, which is why bind is given parent itself.
    inflater.inflate(R.layout.fragment_vod, parent);
    // The binding's getRoot therefore returns the caller's own container, not a new view created
    // from the layout.
    return bind(parent);
  }

  @NonNull
  public static FragmentVodBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Nine lookups in field order end at the first null. For example, a tree without vodProgress
    // leaves id at R.id.vodProgress and vodSearch is never searched for.
    missingId: {
      id = R.id.failureIcon;
      ImageView failureIcon = ViewBindings.findChildViewById(rootView, id);
      if (failureIcon == null) {
        break missingId;
      }

      id = R.id.failureText;
      TextView failureText = ViewBindings.findChildViewById(rootView, id);
      if (failureText == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.outerListFading;
      FadingEdgeLayout outerListFading = ViewBindings.findChildViewById(rootView, id);
      if (outerListFading == null) {
        break missingId;
      }

      id = R.id.outerRecyclerView;
      VerticalGridView outerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (outerRecyclerView == null) {
        break missingId;
      }

      id = R.id.vodFailureGroup;
      Group vodFailureGroup = ViewBindings.findChildViewById(rootView, id);
      if (vodFailureGroup == null) {
        break missingId;
      }

      id = R.id.vodLoadingGroup;
      Group vodLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (vodLoadingGroup == null) {
        break missingId;
      }

      id = R.id.vodProgress;
      ProgressBar vodProgress = ViewBindings.findChildViewById(rootView, id);
      if (vodProgress == null) {
        break missingId;
      }

      id = R.id.vodSearch;
      Button vodSearch = ViewBindings.findChildViewById(rootView, id);
      if (vodSearch == null) {
        break missingId;
      }

      // No cast is applied to the root here, so any View whose descendants contain all nine ids
      // can be bound.
      return new FragmentVodBinding(rootView, failureIcon, failureText, loadingText, outerListFading,
          outerRecyclerView, vodFailureGroup, vodLoadingGroup, vodProgress, vodSearch);
    }
    // Builds the error text from the id of the lookup that broke out, using the resources of the
    // view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
