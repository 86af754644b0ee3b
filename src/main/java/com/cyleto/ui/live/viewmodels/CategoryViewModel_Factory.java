/*
 * Supplies CategoryViewModel instances through one shared factory object. create returns that
 * object, built the first time it is asked for, and every get call constructs a fresh view model
 * with no arguments.
 */
package com.cyleto.ui.live.viewmodels;

import dagger.internal.Factory;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  @Override
  public CategoryViewModel get() {
    return newInstance();
  }

  public static CategoryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryViewModel newInstance() {
    return new CategoryViewModel();
  }

  /**
   * Holder idiom: INSTANCE is built once, on first use of create, when this nested class is
   * initialized.
   */
  private static final class InstanceHolder {
    private static final CategoryViewModel_Factory INSTANCE = new CategoryViewModel_Factory();
  }
}
