package com.cyleto.ui.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.live.R;

/**
 * Provides typed fields for the fragment_category layout: a RecyclerView list, a LinearLayout
 * search area and a text view, all under a ConstraintLayout root. bind resolves the three ids in
 * that order. On the first one it cannot find, it stops and throws a NullPointerException naming
 * that id; otherwise it returns a binding holding all three along with the root.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final LinearLayout categorySearch;

  @NonNull
  public final TextView languageAndCountriesText;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesList, @NonNull LinearLayout categorySearch,
      @NonNull TextView languageAndCountriesText) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.categorySearch = categorySearch;
    this.languageAndCountriesText = languageAndCountriesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the inflater returns the new root rather than parent, which is
    // what bind has to receive.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // addView runs only when requested, and it needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting: with categorySearch and languageAndCountriesText
      // both missing, the message names categorySearch.
      id = R.id.categoriesList;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.categorySearch;
      LinearLayout categorySearch = ViewBindings.findChildViewById(rootView, id);
      if (categorySearch == null) {
        break missingId;
      }

      id = R.id.languageAndCountriesText;
      TextView languageAndCountriesText = ViewBindings.findChildViewById(rootView, id);
      if (languageAndCountriesText == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, categoriesList,
          categorySearch, languageAndCountriesText);
    }
    // id here is whichever lookup triggered the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
