/*
 * Moves focus to the fragment's preferences list when called as a no-argument function.
 */
package com.cyleto.zina.tv.preferences.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FocusFirstItemA extends Lambda<Unit> implements Function0<Unit> {

  public final PreferencesFragment fragment;

  public FocusFirstItemA(PreferencesFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke() {
    // Looks up the list through the binding on each call instead of holding the view.
    fragment.getBinding().preferencesList.requestFocus();
    return Unit.INSTANCE;
  }
}
