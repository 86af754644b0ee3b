/*
 * Declares the entry point a component uses to inject CategorySearchFragment's fields.
 */
package com.cyleto.ui.live.category.search;

public interface CategorySearchFragment_GeneratedInjector {
  void injectCategorySearchFragment(CategorySearchFragment categorySearchFragment);
}
