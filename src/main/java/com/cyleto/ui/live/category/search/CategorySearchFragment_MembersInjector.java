/*
 * Fills CategorySearchFragment's categoryAdapter field. injectMembers asks the provider for one
 * SearchCategoryAdapter and passes it to injectCategoryAdapter. Calling injectMembers again
 * replaces the adapter with whatever the provider returns next.
 */
package com.cyleto.ui.live.category.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategorySearchFragment_MembersInjector implements MembersInjector<CategorySearchFragment> {
  private final Provider<SearchCategoryAdapter> categoryAdapterProvider;

  public CategorySearchFragment_MembersInjector(
      Provider<SearchCategoryAdapter> categoryAdapterProvider) {
    this.categoryAdapterProvider = categoryAdapterProvider;
  }

  public static MembersInjector<CategorySearchFragment> create(
      Provider<SearchCategoryAdapter> categoryAdapterProvider) {
    return new CategorySearchFragment_MembersInjector(categoryAdapterProvider);
  }

  @Override
  public void injectMembers(CategorySearchFragment instance) {
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
  }

  public static void injectCategoryAdapter(CategorySearchFragment instance,
      SearchCategoryAdapter categoryAdapter) {
    // A plain field write, so categoryAdapter must stay visible within this package.
    instance.categoryAdapter = categoryAdapter;
  }
}
