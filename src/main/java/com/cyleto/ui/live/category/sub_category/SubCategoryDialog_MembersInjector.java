/*
 * Sets SubCategoryDialog's glide field from a RequestManager provider. injectMembers asks the
 * provider once per call and hands the result to injectGlide, which assigns the field directly.
 * The field must therefore be non-private, and it stays unset until injection runs.
 */
package com.cyleto.ui.live.category.sub_category;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoryDialog_MembersInjector implements MembersInjector<SubCategoryDialog> {
  private final Provider<RequestManager> glideProvider;

  public SubCategoryDialog_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<SubCategoryDialog> create(Provider<RequestManager> glideProvider) {
    return new SubCategoryDialog_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(SubCategoryDialog instance) {
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(SubCategoryDialog instance, RequestManager glide) {
    instance.glide = glide;
  }
}
