/*
 * Hilt entry point whose inject is called once per fragment attach.
 */
package app.category.search;

public interface CategorySearchInjector {
    void inject();
}
