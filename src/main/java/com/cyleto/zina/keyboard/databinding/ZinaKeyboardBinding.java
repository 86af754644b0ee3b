/*
 * Wraps the zina_keyboard layout so callers reach its views through typed final fields instead of
 * repeated lookups. inflate expands the layout against an optional parent and hands the root to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is missing. Otherwise it passes all of them, together with the root, to the private constructor.
 */
package com.cyleto.zina.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleto.zina.keyboard.R;

/**
 * Binding for the keyboard layout: a MotionLayout root with twenty-three required child views,
 * all non-null once bind returns.
 */
public final class ZinaKeyboardBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView capsLock;

  /**
   * Each CardView container field pairs with the control of the same stem: caps lock, clear,
   * delete, language switch, numbers and symbols, and sort. Control and container are looked up
   * separately, and both must exist.
   */
  @NonNull
  public final CardView capsLockContainer;

  @NonNull
  public final ImageButton clear;

  @NonNull
  public final CardView clearContainer;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final CardView deleteContainer;

  /**
   * Typed as plain View, so a view of any class carrying this id binds without a cast failure.
   */
  @NonNull
  public final View divider;

  /**
   * This field and keysRecyclerView share a type, so only their ids tell the two lists apart.
   */
  @NonNull
  public final RecyclerView filterableList;

  /**
   * The genre and language spinners each come with an arrow ImageView and an over-text TextView,
   * and all six views are required.
   */
  @NonNull
  public final Spinner genreSpinner;

  @NonNull
  public final ImageView genreSpinnerArrow;

  @NonNull
  public final TextView genreSpinnerOverText;

  @NonNull
  public final RecyclerView keysRecyclerView;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final ImageView languageSpinnerArrow;

  @NonNull
  public final TextView languageSpinnerOverText;

  @NonNull
  public final TextView languageSwitch;

  @NonNull
  public final CardView languageSwitchContainer;

  @NonNull
  public final TextView numberAndSymbols;

  @NonNull
  public final CardView numberAndSymbolsContainer;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final ImageButton sort;

  @NonNull
  public final CardView sortContainer;

  /**
   * Group is a ConstraintLayout helper, yet it is found by id like the other children and is
   * required just the same.
   */
  @NonNull
  public final Group spinnersGroup;

  /**
   * Instances come only from bind, which has already rejected every null, so no check is repeated
   * here.
   */
  private ZinaKeyboardBinding(@NonNull MotionLayout rootView,
      @NonNull TextView capsLock,
      @NonNull CardView capsLockContainer,
      @NonNull ImageButton clear,
      @NonNull CardView clearContainer,
      @NonNull ImageButton delete,
      @NonNull CardView deleteContainer,
      @NonNull View divider,
      @NonNull RecyclerView filterableList,
      @NonNull Spinner genreSpinner,
      @NonNull ImageView genreSpinnerArrow,
      @NonNull TextView genreSpinnerOverText,
      @NonNull RecyclerView keysRecyclerView,
      @NonNull Spinner languageSpinner,
      @NonNull ImageView languageSpinnerArrow,
      @NonNull TextView languageSpinnerOverText,
      @NonNull TextView languageSwitch,
      @NonNull CardView languageSwitchContainer,
      @NonNull TextView numberAndSymbols,
      @NonNull CardView numberAndSymbolsContainer,
      @NonNull EditText searchBox,
      @NonNull ImageButton sort,
      @NonNull CardView sortContainer,
      @NonNull Group spinnersGroup) {
    this.rootView = rootView;
    this.capsLock = capsLock;
    this.capsLockContainer = capsLockContainer;
    this.clear = clear;
    this.clearContainer = clearContainer;
    this.delete = delete;
    this.deleteContainer = deleteContainer;
    this.divider = divider;
    this.filterableList = filterableList;
    this.genreSpinner = genreSpinner;
    this.genreSpinnerArrow = genreSpinnerArrow;
    this.genreSpinnerOverText = genreSpinnerOverText;
    this.keysRecyclerView = keysRecyclerView;
    this.languageSpinner = languageSpinner;
    this.languageSpinnerArrow = languageSpinnerArrow;
    this.languageSpinnerOverText = languageSpinnerOverText;
    this.languageSwitch = languageSwitch;
    this.languageSwitchContainer = languageSwitchContainer;
    this.numberAndSymbols = numberAndSymbols;
    this.numberAndSymbolsContainer = numberAndSymbolsContainer;
    this.searchBox = searchBox;
    this.sort = sort;
    this.sortContainer = sortContainer;
    this.spinnersGroup = spinnersGroup;
  }

  /**
   * Narrows ViewBinding's View return type to MotionLayout, relying on the cast made in bind.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZinaKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZinaKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below. This way bind
    // receives the layout's own root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.zina_keyboard, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ZinaKeyboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried when a break
    // lands at the throw below.
    int id;
    // The labeled block serves as a forward jump: each failed lookup breaks out to the one shared
    // error path instead of repeating the throw.
    missingId: {
      // Lookups run in field order, and only the first missing view in this order is reported. For
      // example, a layout lacking both clear and sort reports clear.
      id = R.id.capsLock;
      // findChildViewById searches below the root, not the root itself, and returns null on no
      // match. A view with this id but another class throws ClassCastException on this assignment
      // instead of breaking out.
      TextView capsLock = ViewBindings.findChildViewById(rootView, id);
      if (capsLock == null) {
        break missingId;
      }

      id = R.id.caps_lock_container;
      CardView capsLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (capsLockContainer == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clear_container;
      CardView clearContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearContainer == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_container;
      CardView deleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filterableList;
      RecyclerView filterableList = ViewBindings.findChildViewById(rootView, id);
      if (filterableList == null) {
        break missingId;
      }

      id = R.id.genreSpinner;
      Spinner genreSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genreSpinner == null) {
        break missingId;
      }

      id = R.id.genreSpinnerArrow;
      ImageView genreSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (genreSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.genreSpinnerOverText;
      TextView genreSpinnerOverText = ViewBindings.findChildViewById(rootView, id);
      if (genreSpinnerOverText == null) {
        break missingId;
      }

      id = R.id.keysRecyclerView;
      RecyclerView keysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (keysRecyclerView == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.languageSpinnerArrow;
      ImageView languageSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.languageSpinnerOverText;
      TextView languageSpinnerOverText = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinnerOverText == null) {
        break missingId;
      }

      id = R.id.languageSwitch;
      TextView languageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitch == null) {
        break missingId;
      }

      id = R.id.language_switch_container;
      CardView languageSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitchContainer == null) {
        break missingId;
      }

      id = R.id.numberAndSymbols;
      TextView numberAndSymbols = ViewBindings.findChildViewById(rootView, id);
      if (numberAndSymbols == null) {
        break missingId;
      }

      id = R.id.number_and_symbols_container;
      CardView numberAndSymbolsContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberAndSymbolsContainer == null) {
        break missingId;
      }

      id = R.id.searchBox;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageButton sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_container;
      CardView sortContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortContainer == null) {
        break missingId;
      }

      id = R.id.spinnersGroup;
      Group spinnersGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnersGroup == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a MotionLayout throws
      // ClassCastException.
      return new ZinaKeyboardBinding((MotionLayout) rootView, capsLock, capsLockContainer, clear, clearContainer, delete, deleteContainer, divider, filterableList, genreSpinner, genreSpinnerArrow, genreSpinnerOverText, keysRecyclerView, languageSpinner, languageSpinnerArrow, languageSpinnerOverText, languageSwitch, languageSwitchContainer, numberAndSymbols, numberAndSymbolsContainer, searchBox, sort, sortContainer, spinnersGroup);
    }
    // Reachable only through a break. getResourceName turns the failing id into its full resource
    // name, for example one ending in id/sort_container when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time with an unchecked exception, and no binding with
    // a null field is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
