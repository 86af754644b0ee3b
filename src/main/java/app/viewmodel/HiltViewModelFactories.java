/*
 * Entry points and a builder that assemble a fragment's view-model factory. createFactory gets the
 * ViewModelFactoryBuilder from the fragment's Hilt component and passes the fragment as the
 * saved-state owner. The result is a DelegatingViewModelFactory that sends Hilt-keyed classes to
 * the component and all other classes to a delegate.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Set;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class HiltViewModelFactories {

    public interface ViewModelEntryPoint {
        ViewModelFactoryBuilder getFactoryProvider();
    }

    public interface SavedStateEntryPoint {
        ViewModelFactoryBuilder getSavedStateProvider();
    }

    public static final class ViewModelFactoryBuilder {
        public final Application application;
        public final ViewModelComponentBuilder factoryComponent;
        public final Set<String> keys;

        public ViewModelFactoryBuilder(Application application, Set<String> keys, ViewModelComponentBuilder componentBuilder) {
            this.application = application;
            this.keys = keys;
            this.factoryComponent = componentBuilder;
        }

        public final ViewModelProvider.Factory create(SavedStateRegistryOwner owner, Bundle defaultArgs, ViewModelProvider.Factory delegateFactory) {
            // When no delegate is given, a SavedStateViewModelFactory for the application and
            // owner stands in. Non-Hilt view models can then still receive a SavedStateHandle.
            if (delegateFactory == null) {
                delegateFactory = new SavedStateViewModelFactory(this.application, owner, defaultArgs);
            }
            return new DelegatingViewModelFactory(owner, defaultArgs, this.keys, delegateFactory, this.factoryComponent);
        }
    }

    public static ViewModelProvider.Factory createFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        // A null delegateFactory is allowed here, and ViewModelFactoryBuilder.create then supplies
        // the default one.
        return ((ViewModelEntryPoint) EntryPoints.get(fragment, ViewModelEntryPoint.class)).getFactoryProvider().create(fragment, fragment.k, delegateFactory);
    }
}
