/*
 * Suspend lambda that PreferencesKt.edit calls with a MutablePreferences. Invoke or create copies
 * it into a fresh instance holding that preferences object and the continuation. invokeSuspend
 * then does the removal without ever suspending, and other keys such as base_url and the theme
 * flags stay untouched.
 */
package app.datastore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.ResultKt;

@DebugMetadata(c = "com.cyleto.common.datastore.AppDataStoreImpl$clearDataStoreValues$2", f = "AppDataStoreImpl.kt", l = {}, m = "invokeSuspend")
public final class ClearDataStoreValues extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by invoke or create before invokeSuspend runs; holds the MutablePreferences being
    // edited.
    public Object preferences;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        // A fresh instance per call keeps the template handed to edit unchanged.
        ClearDataStoreValues clearDataStoreValues = new ClearDataStoreValues((Continuation) obj2);
        clearDataStoreValues.preferences = mutablePreferences;
        clearDataStoreValues.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /* compiled from: AppDataStoreImpl.kt */
    public ClearDataStoreValues(Continuation<? super ClearDataStoreValues> continuation) {
        // Arity 2: the preferences argument plus the continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ClearDataStoreValues clearDataStoreValues = new ClearDataStoreValues((Continuation) continuation);
        clearDataStoreValues.preferences = obj;
        return (Continuation<Unit>) (Continuation) clearDataStoreValues;
    }

    // Removes the stored key, activation code and content entries
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the lambda is resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Removing a key that is not present leaves the preferences unchanged.
        mutablePreferences.remove(PreferencesKeys.stringKey("api_key"));
        mutablePreferences.remove(PreferencesKeys.stringKey("active_code"));
        mutablePreferences.remove(PreferencesKeys.stringKey("movies"));
        mutablePreferences.remove(PreferencesKeys.stringKey("series"));
        return Unit.INSTANCE;
    }
}
