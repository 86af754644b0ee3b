/*
 * Wraps the views of the vod_name_description_image layout in typed fields: a FadingEdgeLayout, an
 * image, name and description texts, a layer view and two ConstraintLayout guidelines. inflate
 * attaches the layout to a caller-supplied parent and hands that parent to bind, so the parent
 * becomes the root that getRoot returns. bind finds all seven children by id. It either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.cyleto.ui.vod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.cyleto.ui.vod.R;

public final class VodNameDescriptionImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FadingEdgeLayout fadingEdge;

  @NonNull
  public final TextView vodDescription;

  @NonNull
  public final ImageView vodImage;

  @NonNull
  public final TextView vodName;

  @NonNull
  public final Guideline vodNameHorizontalGuideline;

  /**
   * Typed only as View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View vodNameLayer;

  @NonNull
  public final Guideline vodNameVerticalGuideline;

  private VodNameDescriptionImageBinding(@NonNull View rootView,
      @NonNull FadingEdgeLayout fadingEdge, @NonNull TextView vodDescription,
      @NonNull ImageView vodImage, @NonNull TextView vodName,
      @NonNull Guideline vodNameHorizontalGuideline, @NonNull View vodNameLayer,
      @NonNull Guideline vodNameVerticalGuideline) {
    this.rootView = rootView;
    this.fadingEdge = fadingEdge;
    this.vodDescription = vodDescription;
    this.vodImage = vodImage;
    this.vodName = vodName;
    this.vodNameHorizontalGuideline = vodNameHorizontalGuideline;
    this.vodNameLayer = vodNameLayer;
    this.vodNameVerticalGuideline = vodNameVerticalGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VodNameDescriptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so a null parent coming from Java is
    // rejected here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent attaches the inflated views to it, which is why bind is given the
    // parent.
    inflater.inflate(R.layout.vod_name_description_image, parent);
    return bind(parent);
  }

  @NonNull
  public static VodNameDescriptionImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first miss ends the block with id left at that id.
    // Example: if the first six views are found but vodNameVerticalGuideline is not, id is
    // R.id.vodNameVerticalGuideline when the exception is built.
    missingId: {
      id = R.id.fadingEdge;
      FadingEdgeLayout fadingEdge = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdge == null) {
        break missingId;
      }

      id = R.id.vodDescription;
      TextView vodDescription = ViewBindings.findChildViewById(rootView, id);
      if (vodDescription == null) {
        break missingId;
      }

      id = R.id.vodImage;
      ImageView vodImage = ViewBindings.findChildViewById(rootView, id);
      if (vodImage == null) {
        break missingId;
      }

      id = R.id.vodName;
      TextView vodName = ViewBindings.findChildViewById(rootView, id);
      if (vodName == null) {
        break missingId;
      }

      id = R.id.vodNameHorizontalGuideline;
      Guideline vodNameHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vodNameHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.vodNameLayer;
      View vodNameLayer = ViewBindings.findChildViewById(rootView, id);
      if (vodNameLayer == null) {
        break missingId;
      }

      id = R.id.vodNameVerticalGuideline;
      Guideline vodNameVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vodNameVerticalGuideline == null) {
        break missingId;
      }

      return new VodNameDescriptionImageBinding(rootView, fadingEdge, vodDescription, vodImage,
          vodName, vodNameHorizontalGuideline, vodNameLayer, vodNameVerticalGuideline);
    }
    // Turns the numeric id into its resource name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
