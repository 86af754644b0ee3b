package dagger.hilt.android.internal.lifecycle;

import android.app.Application;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * TEST ONLY: what a generated Hilt activity component hands out for
 * DefaultViewModelFactories.ActivityEntryPoint (the constructor is package-private), so tests can
 * give MainActivity its view models through Hilt's own HiltViewModelFactory before the app's DI
 * graph is in the build.
 */
public final class TestViewModelFactories {
    private TestViewModelFactories() {
    }

    public static DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory(
            Application application, Set<String> keys, ViewModelComponentBuilder builder) {
        return new DefaultViewModelFactories.InternalFactoryFactory(application, keys, builder);
    }
}
