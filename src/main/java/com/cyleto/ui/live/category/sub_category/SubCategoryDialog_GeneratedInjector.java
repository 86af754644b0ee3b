/*
 * Declares the entry point a component uses to inject SubCategoryDialog's fields.
 */
package com.cyleto.ui.live.category.sub_category;

public interface SubCategoryDialog_GeneratedInjector {
  void injectSubCategoryDialog(SubCategoryDialog subCategoryDialog);
}
