/*
 * Declares the entry point a component uses to inject CategoryFragment's fields.
 */
package com.cyleto.ui.live.category;

public interface CategoryFragment_GeneratedInjector {
  void injectCategoryFragment(CategoryFragment categoryFragment);
}
