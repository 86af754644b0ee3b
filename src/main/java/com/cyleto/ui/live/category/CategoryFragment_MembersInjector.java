/*
 * Sets CategoryFragment's glide field from a RequestManager provider. injectMembers resolves one
 * RequestManager per call and passes it to the static injectGlide, which writes the field
 * directly. For that reason the field cannot be private.
 */
package com.cyleto.ui.live.category;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<RequestManager> glideProvider;

  public CategoryFragment_MembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<CategoryFragment> create(Provider<RequestManager> glideProvider) {
    return new CategoryFragment_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(CategoryFragment instance, RequestManager glide) {
    instance.glide = glide;
  }
}
