package com.cyleto.ui.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.live.R;

/**
 * Binds the dialog_sub_category layout, a ConstraintLayout root that must contain a RecyclerView
 * with id subCategoryRecyclerView. inflate creates the view tree and optionally attaches it. bind
 * performs the single lookup and returns the binding, or throws a NullPointerException with the
 * resource name when the list is absent.
 */
public final class DialogSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subCategoryRecyclerView;

  private DialogSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subCategoryRecyclerView) {
    this.rootView = rootView;
    this.subCategoryRecyclerView = subCategoryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is used even for one lookup; a break jumps straight to building the error
    // message from id.
    missingId: {
      id = R.id.subCategoryRecyclerView;
      RecyclerView subCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogSubCategoryBinding((ConstraintLayout) rootView, subCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
