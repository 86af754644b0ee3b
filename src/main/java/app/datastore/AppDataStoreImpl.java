/*
 * Backs each AppDataStore accessor with one fixed key in the shared preferences DataStore that
 * AppDataStoreProvider keeps per application, fetched again from the held Context on every call.
 * Getters pass the key to a DataStoreOperationsKt read helper and return its result unchanged.
 * Setters call the matching write helper and pass the suspension marker through, returning Unit
 * otherwise. A getter and setter pair only agree because they spell the same key string.
 * clearDataStoreValues runs ClearDataStoreValues inside PreferencesKt.edit to drop several keys in
 * one edit.
 */
package app.datastore;

import android.content.Context;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;


public final class AppDataStoreImpl implements AppDataStore {

    /**
     * Any Context works, because the provider resolves it to the application context, so every
     * caller in one application shares one store.
     */
    public final Context context;

    public AppDataStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public Object getSystemThemeId(Continuation<? super Integer> continuation) {
        // Looked up per call rather than cached in a field; the provider's lock means concurrent
        // first calls still build only one store.
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        return DataStoreOperationsKt.readInt(dataStore, "system_theme_id", continuation);
    }

    @Override
    public Object setDynamicTheme(boolean value, Continuation<? super Unit> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        Object writeBoolean = DataStoreOperationsKt.writeBoolean(dataStore, value, "dynamic_theme", continuation);
        // The helper returns COROUTINE_SUSPENDED when it has to wait, and that marker must go back
        // unchanged so the caller suspends; any other return means the write finished, and the
        // setter's result is Unit.
        return writeBoolean == CoroutineSingletons.COROUTINE_SUSPENDED ? writeBoolean : Unit.INSTANCE;
    }

    @Override
    public Object getDynamicTheme(Continuation<? super Boolean> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        return DataStoreOperationsKt.readBoolean(dataStore, "dynamic_theme", continuation);
    }

    @Override
    public Object setPreviewTrailers(boolean value, Continuation<? super Unit> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        Object writeBoolean = DataStoreOperationsKt.writeBoolean(dataStore, value, "preview_trailers", continuation);
        return writeBoolean == CoroutineSingletons.COROUTINE_SUSPENDED ? writeBoolean : Unit.INSTANCE;
    }

    @Override
    public Object getPreviewTrailers(Continuation<? super Boolean> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        return DataStoreOperationsKt.readBoolean(dataStore, "preview_trailers", continuation);
    }

    @Override
    public Object setActive(boolean value, Continuation<? super Unit> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        // Key is_active is written but has no reader in the interface, and clearDataStoreValues
        // leaves it in place.
        Object writeBoolean = DataStoreOperationsKt.writeBoolean(dataStore, value, "is_active", continuation);
        return writeBoolean == CoroutineSingletons.COROUTINE_SUSPENDED ? writeBoolean : Unit.INSTANCE;
    }

    @Override
    public Object setBaseUrl(String str, Continuation<? super Unit> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        // Same key as getBaseUrl; clearDataStoreValues does not remove base_url.
        Object writeString = DataStoreOperationsKt.writeString(dataStore, str, "base_url", continuation);
        return writeString == CoroutineSingletons.COROUTINE_SUSPENDED ? writeString : Unit.INSTANCE;
    }

    @Override
    public Object getBaseUrl(Continuation<? super String> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        return DataStoreOperationsKt.readString(dataStore, "base_url", continuation);
    }

    @Override
    public Object setActiveCode(String str, Continuation<? super Unit> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        Object writeString = DataStoreOperationsKt.writeString(dataStore, str, "active_code", continuation);
        // active_code is one of the four keys clearDataStoreValues removes, together with api_key,
        // movies and series.
        return writeString == CoroutineSingletons.COROUTINE_SUSPENDED ? writeString : Unit.INSTANCE;
    }

    @Override
    public Object getActiveCode(Continuation<? super String> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        return DataStoreOperationsKt.readString(dataStore, "active_code", continuation);
    }

    @Override
    public Object setMovies(String str, Continuation<? super Unit> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        // Movies and series are each stored as one string; any structure inside it is up to the
        // callers.
        Object writeString = DataStoreOperationsKt.writeString(dataStore, str, "movies", continuation);
        return writeString == CoroutineSingletons.COROUTINE_SUSPENDED ? writeString : Unit.INSTANCE;
    }

    @Override
    public Object getMovies(Continuation<? super String> continuation) {
        return DataStoreOperationsKt.readString(AppDataStoreProvider.getDataStore(this.context), "movies", continuation);
    }

    @Override
    public Object setSeries(String str, Continuation<? super Unit> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        Object writeString = DataStoreOperationsKt.writeString(dataStore, str, "series", continuation);
        return writeString == CoroutineSingletons.COROUTINE_SUSPENDED ? writeString : Unit.INSTANCE;
    }

    @Override
    public Object getSeries(Continuation<? super String> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        return DataStoreOperationsKt.readString(dataStore, "series", continuation);
    }

    @Override
    public Object clearDataStoreValues(Continuation<? super Unit> continuation) {
        DataStore<Preferences> dataStore = AppDataStoreProvider.getDataStore(this.context);
        // The null continuation only makes a template lambda. Edit invokes it with its own
        // continuation and the MutablePreferences to change, and the store persists the result
        // after the lambda returns.
        Object edit = PreferencesKt.edit(dataStore, new ClearDataStoreValues(null), (Continuation) continuation);
        return edit == CoroutineSingletons.COROUTINE_SUSPENDED ? edit : Unit.INSTANCE;
    }
}
