/*
 * Builds SearchCategoryAdapter for Dagger from a Glide RequestManager provider. Each get()
 * resolves a RequestManager and calls newInstance, which invokes the constructor, so every call
 * yields a new adapter. newInstance by itself lets a caller supply a RequestManager directly.
 */
package com.cyleto.ui.live.category.search;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCategoryAdapter_Factory implements Factory<SearchCategoryAdapter> {
  private final Provider<RequestManager> glideProvider;

  public SearchCategoryAdapter_Factory(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  @Override
  public SearchCategoryAdapter get() {
    return newInstance(glideProvider.get());
  }

  public static SearchCategoryAdapter_Factory create(Provider<RequestManager> glideProvider) {
    return new SearchCategoryAdapter_Factory(glideProvider);
  }

  public static SearchCategoryAdapter newInstance(RequestManager glide) {
    return new SearchCategoryAdapter(glide);
  }
}
