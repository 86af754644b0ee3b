/*
 * The fragment's generated component is cast to this type, and HiltBaseFragment calls inject at
 * most once per instance.
 */
package app.movies4;

public interface MoviesInjector {
    void inject();
}
