/*
 * Declares the one call that injects a MovieDetailDialog's dependencies.
 */
package app.ui.base;

public interface FragmentInjector {
    void inject(MovieDetailDialog fragment);
}
