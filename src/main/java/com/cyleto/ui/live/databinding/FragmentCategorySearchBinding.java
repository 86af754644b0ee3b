package com.cyleto.ui.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.live.R;
import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

/**
 * Binds the fragment_category_search layout, a ConstraintLayout root holding one ZinaKeyboard
 * view. inflate inflates without attaching, optionally adds the result to parent and passes it to
 * bind. bind finds the ZinaKeyboard by id and throws a NullPointerException with that id's
 * resource name if it is absent.
 */
public final class FragmentCategorySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZinaKeyboard zinaCategorySearchKeyboard;

  private FragmentCategorySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZinaKeyboard zinaCategorySearchKeyboard) {
    this.rootView = rootView;
    this.zinaCategorySearchKeyboard = zinaCategorySearchKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zinaCategorySearchKeyboard;
      // findChildViewById is generic, so the result is typed by this assignment; a view with this
      // id of another class would fail with ClassCastException.
      ZinaKeyboard zinaCategorySearchKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (zinaCategorySearchKeyboard == null) {
        break missingId;
      }

      return new FragmentCategorySearchBinding((ConstraintLayout) rootView,
          zinaCategorySearchKeyboard);
    }
    // Only reached when the keyboard lookup breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
