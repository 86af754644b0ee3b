package app.cyronix.category;

/**
 * Injector for ZinaCategoryFragment.
 */

public interface FragmentInjector {
    /**
     * ZinaBaseFragment calls this once, on first attach. It takes no argument.
     */
    void inject();
}
