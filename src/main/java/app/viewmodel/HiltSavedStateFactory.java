/*
 * Builds Hilt view models that receive a SavedStateHandle. The superclass creates the handle from
 * the owner's saved state and passes it to create. create stores the handle on the shared
 * component builder, builds a view-model component and looks up the provider for the requested
 * class by its name.
 */
package app.viewmodel;

import android.os.Bundle;
import android.support.v4.media.a_2;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.di.DaggerApplicationComponent;

import javax.inject.Provider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class HiltSavedStateFactory extends AbstractSavedStateViewModelFactory {
    public final ViewModelComponentBuilder factoryComponent;

    public HiltSavedStateFactory(SavedStateRegistryOwner owner, Bundle bundle, ViewModelComponentBuilder componentBuilder) {
        super(owner, bundle);
        this.factoryComponent = componentBuilder;
    }

    @Override
    public final <T extends ViewModel> T create(String key, Class<T> cls, SavedStateHandle handle) {
        // The cast requires the builder passed to the constructor to be a
        // DaggerApplicationComponent.ViewModelCBuilder. Any other builder throws
        // ClassCastException.
        DaggerApplicationComponent.ViewModelCBuilder builder = (DaggerApplicationComponent.ViewModelCBuilder) this.factoryComponent;
        // rejects a null handle
        handle.getClass();
        // The builder is shared across create calls, so each call overwrites the previous handle
        // before its own component is built from it.
        builder.savedStateHandle = handle;
        Provider<ViewModel> provider = ((DelegatingViewModelFactory.ViewModelMapProvider) EntryPoints.get(new DaggerApplicationComponent.ViewModelCImpl(builder.appComponent, builder.retainedComponent), DelegatingViewModelFactory.ViewModelMapProvider.class)).getFactories().get(cls.getName());
        // A class missing from the provider map raises IllegalStateException rather than returning
        // null.
        if (provider == null) {
            throw new IllegalStateException(a_2.a("Expected the @HiltViewModel-annotated class '").append(cls.getName()).append("' to be available in the multi-binding of @HiltViewModelMap but none was found.").toString());
        }
        return (T) provider.get();
    }
}
