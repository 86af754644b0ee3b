/*
 * Injection entry point that the subcategory fragment's component is cast to.
 */
package app.subcategory;

public interface FragmentComponentFactory {
    void inject(InjectableFragment fragment);
}
