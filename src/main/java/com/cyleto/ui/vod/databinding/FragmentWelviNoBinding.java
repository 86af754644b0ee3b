/*
 * Holds typed references to the fragment_all_vod layout's ConstraintLayout root and three
 * children: a VerticalGridView, a FadingEdgeLayout and a TextView. The inflate overloads build the
 * view tree and pass it to bind. bind looks the children up in declaration order and returns a
 * binding only when all three are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.cyleto.ui.vod.R;

public final class FragmentWelviNoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final VerticalGridView recycler;

  public final FadingEdgeLayout recyclerViewFadingEdge;

  public final TextView vodCategoryName;

  private FragmentWelviNoBinding(ConstraintLayout rootView,
      VerticalGridView recycler, FadingEdgeLayout recyclerViewFadingEdge,
      TextView vodCategoryName) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.recyclerViewFadingEdge = recyclerViewFadingEdge;
    this.vodCategoryName = vodCategoryName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWelviNoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWelviNoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_all_vod. With attachToRoot false the inflater returns
    // its root, and a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_all_vod, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWelviNoBinding bind(View rootView) {
    // Look up each required child in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.recycler;
      // A view with this id that is not a VerticalGridView fails the generic cast with a
      // ClassCastException, not with the missing-view error.
      VerticalGridView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerViewFadingEdge;
      FadingEdgeLayout recyclerViewFadingEdge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFadingEdge == null) {
        break missingId;
      }

      id = R.id.vodCategoryName;
      TextView vodCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (vodCategoryName == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new FragmentWelviNoBinding((ConstraintLayout) rootView, recycler, recyclerViewFadingEdge,
          vodCategoryName);
    }
    // Example: if vodCategoryName is absent, recycler and recyclerViewFadingEdge are found and id
    // stays at R.id.vodCategoryName. The message then ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
