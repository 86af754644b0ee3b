/*
 * Binds the subtitle_item layout, exposing an ImageButton with id check_mark and a TextView with
 * id subtitle_language. inflate creates the tree, optionally attaches it to a parent, and passes
 * it to bind. bind resolves both views by id in that order and throws with the resource name of
 * the first one not found.
 */
package com.cyleto.ui.vod.databinding;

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

import com.cyleto.ui.vod.R;

public final class SubtitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through the snake_case id check_mark; the id names differ from the field names, so
   * renaming either id changes what bind looks for.
   */
  @NonNull
  public final ImageButton checkMark;

  @NonNull
  public final TextView subtitleLanguage;

  private SubtitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton checkMark,
      @NonNull TextView subtitleLanguage) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.subtitleLanguage = subtitleLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only sets layout params. The root is added by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subtitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // With check_mark missing, id stays R.id.check_mark and subtitle_language is never looked up.
    // With only the text missing, id holds R.id.subtitle_language.
    missingId: {
      id = R.id.check_mark;
      ImageButton checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.subtitle_language;
      TextView subtitleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLanguage == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type, after
      // both children were found.
      return new SubtitleItemBinding((ConstraintLayout) rootView, checkMark, subtitleLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
