/*
 * Wraps the views of the vod_item_skeleton layout in typed fields. inflate adds the layout's views
 * under a caller-supplied parent and passes that parent to bind. bind then finds the four required
 * children by id and builds the binding, so getRoot returns the parent itself. bind can also be
 * called alone to wrap a view tree that already exists.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.vod.R;

public final class VodItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout backgroundContainer;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView vodName;

  @NonNull
  public final ImageView vodPoster;

  private VodItemSkeletonBinding(@NonNull View rootView, @NonNull LinearLayout backgroundContainer,
      @NonNull ImageView moreIcon, @NonNull TextView vodName, @NonNull ImageView vodPoster) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.moreIcon = moreIcon;
    this.vodName = vodName;
    this.vodPoster = vodPoster;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VodItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent coming from Java is rejected
    // here, with the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes inflate attach the new views to it, which is why bind searches the
    // parent next.
    inflater.inflate(R.layout.vod_item_skeleton, parent);
    return bind(parent);
  }

  @NonNull
  public static VodItemSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order, and the first one missing ends the block with id
    // still holding its id. Example: if vodName is absent, id is R.id.vodName and the message ends
    // with that id's resource name.
    missingId: {
      id = R.id.backgroundContainer;
      LinearLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.vodName;
      TextView vodName = ViewBindings.findChildViewById(rootView, id);
      if (vodName == null) {
        break missingId;
      }

      id = R.id.vodPoster;
      ImageView vodPoster = ViewBindings.findChildViewById(rootView, id);
      if (vodPoster == null) {
        break missingId;
      }

      return new VodItemSkeletonBinding(rootView, backgroundContainer, moreIcon, vodName,
          vodPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
