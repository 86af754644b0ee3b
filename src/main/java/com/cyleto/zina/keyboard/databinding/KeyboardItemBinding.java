/*
 * Wraps the keyboard_item layout: a ConstraintLayout root holding one required TextView,
 * keyboardItem. inflate builds the view tree and defers to bind, which either finds that child and
 * builds the binding or throws with the missing view's resource name.
 */
package com.cyleto.zina.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.zina.keyboard.R;

public final class KeyboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyboardItem;

  private KeyboardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView keyboardItem) {
    this.rootView = rootView;
    this.keyboardItem = keyboardItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardItemBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.keyboardItem;
      // findChildViewById searches below the root and returns null when nothing matches. A match
      // of another class throws ClassCastException on this assignment instead of breaking out.
      TextView keyboardItem = ViewBindings.findChildViewById(rootView, id);
      if (keyboardItem == null) {
        break missingId;
      }

      return new KeyboardItemBinding((ConstraintLayout) rootView, keyboardItem);
    }
    // This is reached only by breaking out of the labeled block. The message then carries the full
    // resource name, one ending in id/keyboardItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
