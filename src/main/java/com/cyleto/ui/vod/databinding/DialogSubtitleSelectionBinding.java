/*
 * Holds typed references to the dialog_subtitle_selection layout's ConstraintLayout root, a
 * TextView and a RecyclerView. The inflate overloads build the view tree and pass it to bind. bind
 * returns a binding only when both children are found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.vod.R;

public final class DialogSubtitleSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView subtitleChooseText;

  public final RecyclerView subtitleList;

  private DialogSubtitleSelectionBinding(ConstraintLayout rootView,
      TextView subtitleChooseText, RecyclerView subtitleList) {
    this.rootView = rootView;
    this.subtitleChooseText = subtitleChooseText;
    this.subtitleList = subtitleList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSubtitleSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSubtitleSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than parent, and
    // a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_subtitle_selection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSubtitleSelectionBinding bind(View rootView) {
    // Look up each required child in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // The ids are snake_case, subtitle_choose_text and subtitle_list, while the fields are
      // camelCase. Renaming an id in the layout requires changing the matching lookup here.
      id = R.id.subtitle_choose_text;
      TextView subtitleChooseText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleChooseText == null) {
        break missingId;
      }

      id = R.id.subtitle_list;
      // A view with this id that is not a RecyclerView fails the generic cast with a
      // ClassCastException.
      RecyclerView subtitleList = ViewBindings.findChildViewById(rootView, id);
      if (subtitleList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new DialogSubtitleSelectionBinding((ConstraintLayout) rootView, subtitleChooseText,
          subtitleList);
    }
    // Example: if subtitle_list is absent, the first lookup passes and id stays at
    // R.id.subtitle_list. The message then ends with subtitle_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
