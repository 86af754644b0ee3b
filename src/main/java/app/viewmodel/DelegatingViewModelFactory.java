/*
 * Chooses which factory builds a requested view model. Class names listed in keys go to a
 * HiltSavedStateFactory built in the constructor. Every other class goes to the delegate.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    public final Set<String> keys;
    public final HiltSavedStateFactory savedStateFactory;

    public interface ViewModelMapProvider {
        Map<String, Provider<ViewModel>> getFactories();
    }

    public DelegatingViewModelFactory(SavedStateRegistryOwner owner, Bundle bundle, Set<String> keys, ViewModelProvider.Factory delegate, ViewModelComponentBuilder componentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        this.savedStateFactory = new HiltSavedStateFactory(owner, bundle, componentBuilder);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Matching uses Class.getName, so keys must hold fully qualified names in that form. For
        // example, a nested class is written with a dollar sign before its simple name.
        if (this.keys.contains(cls.getName())) {
            return this.savedStateFactory.create(cls);
        }
        return this.delegate.create(cls);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        // The extras are dropped, so the result depends only on the class.
        return create(cls);
    }
}
