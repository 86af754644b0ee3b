/*
 * Gives typed access to the navigation Guideline in the base_navigation_guide_line layout. The
 * layout is inflated straight into a caller-supplied parent, so inflate() has no attach flag. It
 * then binds to the parent itself, which serves as the root. bind() looks for the guideline under
 * that root and fails with the missing view's resource name when it is absent.
 */
package com.cyleto.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.base.R;

public final class BaseNavigationGuideLineBinding implements ViewBinding {
  private final View rootView;

  public final Guideline navGuideLine;

  private BaseNavigationGuideLineBinding(View rootView, Guideline navGuideLine) {
    this.rootView = rootView;
    this.navGuideLine = navGuideLine;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BaseNavigationGuideLineBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the inflated views are added to it and it becomes the binding's
    // root; null is rejected before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated content to parent.
    inflater.inflate(R.layout.base_navigation_guide_line, parent);
    return bind(parent);
  }

  public static BaseNavigationGuideLineBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the error path below while id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.navGuideLine;
      Guideline navGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (navGuideLine == null) {
        break missingId;
      }

      return new BaseNavigationGuideLineBinding((View) rootView, navGuideLine);
    }
    // getResourceName turns the numeric ID into a readable name, so the message ends in
    // id/navGuideLine when the guideline is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
