/*
 * Binds the fragment_search layout, whose one required child is the ZinaKeyboard with id
 * vodFilterKeyboard. inflate creates the tree and hands it to bind. bind searches the root's
 * descendants for that id and either returns a binding holding the root and the keyboard, or
 * throws naming the missing id.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.vod.R;
import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only through bind after a successful lookup, so a binding returned to a caller always
   * holds the keyboard found under its root.
   */
  @NonNull
  public final ZinaKeyboard vodFilterKeyboard;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZinaKeyboard vodFilterKeyboard) {
    this.rootView = rootView;
    this.vodFilterKeyboard = vodFilterKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.vodFilterKeyboard;
      ZinaKeyboard vodFilterKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (vodFilterKeyboard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout, even
      // after the keyboard was found.
      return new FragmentSearchBinding((ConstraintLayout) rootView, vodFilterKeyboard);
    }
    // Reached only through the break. id still holds R.id.vodFilterKeyboard, and getResourceName
    // turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
