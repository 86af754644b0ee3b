package com.cyleto.zina.tv.preferences.ui;

import internal.Lambda;

import functions.Function0;

import core.Unit;

public final class FocusFirstItemC extends Lambda implements Function0 {

  public final PreferencesFragment fragment;

  /**
   * Moves focus back to the preferences list when invoked.
   */
  public FocusFirstItemC(PreferencesFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    PreferencesFragment.getBinding(fragment).preferencesList.requestFocus();
    return Unit.INSTANCE;
  }
}
