/*
 * Holds typed references to the dialog_seek_to layout's ConstraintLayout root and its ten
 * children. These include three EditTexts named hour, minute and second, two TextViews named
 * firstDot and secondDot, a go button, a nested ConstraintLayout and three more TextViews. inflate
 * builds the tree and passes it to bind, which looks the children up in declaration order. bind
 * constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.vod.R;

public final class DialogSeekToBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView firstDot;

  public final Button goButton;

  public final EditText hour;

  public final EditText minute;

  public final EditText second;

  public final TextView secondDot;

  public final ConstraintLayout seekEditTextLinear;

  public final TextView seekToText;

  public final TextView totalDurationText;

  public final TextView videoDuration;

  /**
   * Private, so the bind path is the only way to obtain an instance. Its checks ensure that none
   * of the eleven stored references is null.
   */
  private DialogSeekToBinding(ConstraintLayout rootView, TextView firstDot,
      Button goButton, EditText hour, EditText minute,
      EditText second, TextView secondDot,
      ConstraintLayout seekEditTextLinear, TextView seekToText,
      TextView totalDurationText, TextView videoDuration) {
    this.rootView = rootView;
    this.firstDot = firstDot;
    this.goButton = goButton;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
    this.secondDot = secondDot;
    this.seekEditTextLinear = seekEditTextLinear;
    this.seekToText = seekToText;
    this.totalDurationText = totalDurationText;
    this.videoDuration = videoDuration;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSeekToBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSeekToBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, and a non-null parent
    // is still used to build its layout params.
    View root = inflater.inflate(R.layout.dialog_seek_to, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSeekToBinding bind(View rootView) {
    // Look up each required child in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.firstDot;
      TextView firstDot = ViewBindings.findChildViewById(rootView, id);
      if (firstDot == null) {
        break missingId;
      }

      // The resource id is go_button, while the field is goButton. Renaming the id in the layout
      // requires changing this lookup.
      id = R.id.go_button;
      Button goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.hour;
      // The lookup's cast means a view with this id that is not an EditText raises a
      // ClassCastException, not the missing-view error. The same holds for minute and second.
      EditText hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      EditText minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      EditText second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondDot;
      TextView secondDot = ViewBindings.findChildViewById(rootView, id);
      if (secondDot == null) {
        break missingId;
      }

      // Despite its name, this child is expected to be a ConstraintLayout. A view of another class
      // under this id makes the cast fail.
      id = R.id.seekEditTextLinear;
      ConstraintLayout seekEditTextLinear = ViewBindings.findChildViewById(rootView, id);
      if (seekEditTextLinear == null) {
        break missingId;
      }

      id = R.id.seekToText;
      TextView seekToText = ViewBindings.findChildViewById(rootView, id);
      if (seekToText == null) {
        break missingId;
      }

      id = R.id.totalDurationText;
      TextView totalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationText == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new DialogSeekToBinding((ConstraintLayout) rootView, firstDot, goButton, hour, minute,
          second, secondDot, seekEditTextLinear, seekToText, totalDurationText, videoDuration);
    }
    // Example: if second is absent, the lookups for firstDot, go_button, hour and minute pass, and
    // id is left at R.id.second. The message then ends with the entry name second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
