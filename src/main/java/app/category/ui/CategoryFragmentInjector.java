/*
 * Injection hook that InjectableCategoryFragment calls once on its generated component.
 */
package app.category.ui;

public interface CategoryFragmentInjector {
   void injectFragment();
}
