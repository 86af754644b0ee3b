package com.cyleto.ui.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyleto.ui.live.R;

/**
 * Gives typed access to the channel_type_item layout, which consists of one TextView at its root.
 * bind therefore skips id lookups and just casts the root after a null check.
 */
public final class ChannelTypeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ChannelTypeItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the TextView itself, which the cast in bind requires;
    // attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.channel_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelTypeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw.
    return new ChannelTypeItemBinding((TextView) rootView);
  }
}
