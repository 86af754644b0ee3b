/*
 * Binds the views of the fragment_channles layout to typed fields so callers can reach them
 * without repeated id lookups. Callers either go through one of the inflate overloads, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up 28 child views by
 * id in a fixed order and stops at the first it cannot find, throwing with that view's resource
 * name. When all are found it builds the binding through the private constructor and then sets
 * overlayView on the new object. The root must be a ConstraintLayout, since bind casts it.
 */
package com.cyleto.ui.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyleto.ui.live.R;
import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

/**
 * Instances come only from bind, since the constructor is private; every view field is public and
 * final except overlayView, which bind assigns after construction.
 */
public final class FragmentChannlesBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final TextView categoryLanguage;

  @NonNull
  public final FrameLayout channelDetailContainer;

  /**
   * Like the other Group fields, a ConstraintLayout helper that applies its visibility and
   * elevation changes to every view it references, so one call shows or hides a whole set.
   */
  @NonNull
  public final Group channelDetailGroup;

  @NonNull
  public final TextView channelDetailName;

  @NonNull
  public final TextView channelDetailNumber;

  @NonNull
  public final TextView channelDetailType;

  @NonNull
  public final RecyclerView channelItemTypeList;

  @NonNull
  public final RecyclerView channelListRecyclerView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView channelNumber;

  @NonNull
  public final View channelNumberBackgroundLayer;

  @NonNull
  public final ConstraintLayout channelNumberContainer;

  @NonNull
  public final Group channelNumberGroup;

  @NonNull
  public final LinearProgressIndicator channelNumberProgress;

  @NonNull
  public final Group channelsAndMenuContainerGroup;

  @NonNull
  public final ConstraintLayout channelsContainer;

  @NonNull
  public final TextView channelsCount;

  @NonNull
  public final LinearLayout channelsCountContainer;

  @NonNull
  public final ZinaKeyboard channelsSearchKeyboard;

  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final RecyclerView menuItemList;

  @NonNull
  public final TextView pressOkToContinue;

  @NonNull
  public final Group searchAndTypeGroup;

  /**
   * Looked up under the id surface_view, the only id here whose spelling differs from its field
   * name.
   */
  @NonNull
  public final PlayerView surfaceView;

  /**
   * The player statistics text shown by the ShowStats menu item; set by bind.
   */
  @NonNull
  public TextView overlayView;

  /**
   * Receives every looked-up view except overlayView. The argument order must match the call in
   * bind, because many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentChannlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backContainer, @NonNull TextView categoryLanguage,
      @NonNull FrameLayout channelDetailContainer, @NonNull Group channelDetailGroup,
      @NonNull TextView channelDetailName, @NonNull TextView channelDetailNumber,
      @NonNull TextView channelDetailType, @NonNull RecyclerView channelItemTypeList,
      @NonNull RecyclerView channelListRecyclerView, @NonNull TextView channelName,
      @NonNull TextView channelNumber, @NonNull View channelNumberBackgroundLayer,
      @NonNull ConstraintLayout channelNumberContainer, @NonNull Group channelNumberGroup,
      @NonNull LinearProgressIndicator channelNumberProgress,
      @NonNull Group channelsAndMenuContainerGroup, @NonNull ConstraintLayout channelsContainer,
      @NonNull TextView channelsCount, @NonNull LinearLayout channelsCountContainer,
      @NonNull ZinaKeyboard channelsSearchKeyboard, @NonNull LinearLayout languageContainer,
      @NonNull ImageView menu, @NonNull ConstraintLayout menuContainer,
      @NonNull RecyclerView menuItemList, @NonNull TextView pressOkToContinue,
      @NonNull Group searchAndTypeGroup, @NonNull PlayerView surfaceView) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.categoryLanguage = categoryLanguage;
    this.channelDetailContainer = channelDetailContainer;
    this.channelDetailGroup = channelDetailGroup;
    this.channelDetailName = channelDetailName;
    this.channelDetailNumber = channelDetailNumber;
    this.channelDetailType = channelDetailType;
    this.channelItemTypeList = channelItemTypeList;
    this.channelListRecyclerView = channelListRecyclerView;
    this.channelName = channelName;
    this.channelNumber = channelNumber;
    this.channelNumberBackgroundLayer = channelNumberBackgroundLayer;
    this.channelNumberContainer = channelNumberContainer;
    this.channelNumberGroup = channelNumberGroup;
    this.channelNumberProgress = channelNumberProgress;
    this.channelsAndMenuContainerGroup = channelsAndMenuContainerGroup;
    this.channelsContainer = channelsContainer;
    this.channelsCount = channelsCount;
    this.channelsCountContainer = channelsCountContainer;
    this.channelsSearchKeyboard = channelsSearchKeyboard;
    this.languageContainer = languageContainer;
    this.menu = menu;
    this.menuContainer = menuContainer;
    this.menuItemList = menuItemList;
    this.pressOkToContinue = pressOkToContinue;
    this.searchAndTypeGroup = searchAndTypeGroup;
    this.surfaceView = surfaceView;
  }

  /**
   * Returns the same root that was passed to bind, the view whose subtree holds every bound field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no layout params for the root element, so its layout_
   * attributes take effect only if the caller supplies params when adding the view.
   */
  @NonNull
  public static FragmentChannlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent;
    // parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_channles, parent, false);
    // Attaching is done here instead, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are resolved from the new root, so a layout lacking any required id fails here
    // with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, including one inflated elsewhere.
   * Lookups run in declaration order, so when several views are missing the error names the
   * earliest, for example channelDetailName before channelName.
   */
  @NonNull
  public static FragmentChannlesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past this block to the error path with id still holding the failed lookup; the
    // success path returns from inside, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.backContainer;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.categoryLanguage;
      TextView categoryLanguage = ViewBindings.findChildViewById(rootView, id);
      if (categoryLanguage == null) {
        break missingId;
      }

      id = R.id.channelDetailContainer;
      FrameLayout channelDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelDetailContainer == null) {
        break missingId;
      }

      id = R.id.channelDetailGroup;
      Group channelDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelDetailGroup == null) {
        break missingId;
      }

      id = R.id.channelDetailName;
      TextView channelDetailName = ViewBindings.findChildViewById(rootView, id);
      if (channelDetailName == null) {
        break missingId;
      }

      id = R.id.channelDetailNumber;
      TextView channelDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (channelDetailNumber == null) {
        break missingId;
      }

      id = R.id.channelDetailType;
      TextView channelDetailType = ViewBindings.findChildViewById(rootView, id);
      if (channelDetailType == null) {
        break missingId;
      }

      id = R.id.channelItemTypeList;
      RecyclerView channelItemTypeList = ViewBindings.findChildViewById(rootView, id);
      if (channelItemTypeList == null) {
        break missingId;
      }

      id = R.id.channelListRecyclerView;
      RecyclerView channelListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelListRecyclerView == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.channelNumber;
      TextView channelNumber = ViewBindings.findChildViewById(rootView, id);
      if (channelNumber == null) {
        break missingId;
      }

      id = R.id.channelNumberBackgroundLayer;
      View channelNumberBackgroundLayer = ViewBindings.findChildViewById(rootView, id);
      if (channelNumberBackgroundLayer == null) {
        break missingId;
      }

      id = R.id.channelNumberContainer;
      ConstraintLayout channelNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelNumberContainer == null) {
        break missingId;
      }

      id = R.id.channelNumberGroup;
      Group channelNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelNumberGroup == null) {
        break missingId;
      }

      id = R.id.channelNumberProgress;
      LinearProgressIndicator channelNumberProgress = ViewBindings.findChildViewById(rootView, id);
      if (channelNumberProgress == null) {
        break missingId;
      }

      id = R.id.channelsAndMenuContainerGroup;
      Group channelsAndMenuContainerGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelsAndMenuContainerGroup == null) {
        break missingId;
      }

      id = R.id.channelsContainer;
      ConstraintLayout channelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelsContainer == null) {
        break missingId;
      }

      id = R.id.channelsCount;
      TextView channelsCount = ViewBindings.findChildViewById(rootView, id);
      if (channelsCount == null) {
        break missingId;
      }

      id = R.id.channelsCountContainer;
      LinearLayout channelsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelsCountContainer == null) {
        break missingId;
      }

      id = R.id.channelsSearchKeyboard;
      ZinaKeyboard channelsSearchKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (channelsSearchKeyboard == null) {
        break missingId;
      }

      id = R.id.languageContainer;
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      ConstraintLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menuItemList;
      RecyclerView menuItemList = ViewBindings.findChildViewById(rootView, id);
      if (menuItemList == null) {
        break missingId;
      }

      id = R.id.pressOkToContinue;
      TextView pressOkToContinue = ViewBindings.findChildViewById(rootView, id);
      if (pressOkToContinue == null) {
        break missingId;
      }

      id = R.id.searchAndTypeGroup;
      Group searchAndTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchAndTypeGroup == null) {
        break missingId;
      }

      id = R.id.surface_view;
      PlayerView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Checked like the other views even though the constructor does not take it, so a layout
      // without overlayView fails bind as well.
      id = R.id.overlayView;
      TextView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // and only after all lookups have succeeded.
      FragmentChannlesBinding binding = new FragmentChannlesBinding((ConstraintLayout) rootView, backContainer,
          categoryLanguage, channelDetailContainer, channelDetailGroup, channelDetailName,
          channelDetailNumber, channelDetailType, channelItemTypeList, channelListRecyclerView,
          channelName, channelNumber, channelNumberBackgroundLayer, channelNumberContainer,
          channelNumberGroup, channelNumberProgress, channelsAndMenuContainerGroup,
          channelsContainer, channelsCount, channelsCountContainer, channelsSearchKeyboard,
          languageContainer, menu, menuContainer, menuItemList, pressOkToContinue,
          searchAndTypeGroup, surfaceView);
      // Set after construction because the constructor has no parameter for it, which is also why
      // the field is not final.
      binding.overlayView = overlayView;
      return binding;
    }
    // Converts the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view; for example it ends in id/menu when the menu lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
