package app.datastore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import util.CryptoKeys;
import util.GenericFunctions;

@DebugMetadata(c = "com.cyleto.common.datastore.AppDataStoreImpl$clearDataStoreValues$2", f = "AppDataStoreImpl.kt", l = {}, m = "invokeSuspend")
public final class ClearDataStoreValues extends SuspendLambda implements Function2 {
    public Object preferences;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.a_2 mutablePreferences = (w0.a_2) obj;
        // Runs the body directly on a fresh instance and reports Unit, without checking for
        // suspension.
        ClearDataStoreValues clearDataStoreValues = new ClearDataStoreValues((Continuation) obj2);
        clearDataStoreValues.preferences = mutablePreferences;
        clearDataStoreValues.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    /* compiled from: AppDataStoreImpl.kt */
    public ClearDataStoreValues(Continuation<? super ClearDataStoreValues> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ClearDataStoreValues clearDataStoreValues = new ClearDataStoreValues((Continuation) continuation);
        // The preferences being edited are attached to the new instance before it runs.
        clearDataStoreValues.preferences = obj;
        return (Continuation<Unit>) (Continuation) clearDataStoreValues;
    }

    // Removes the stored key, activation code and content entries
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure before touching the preferences.
        GenericFunctions.KtObjectInitialize.throwOnFailure(obj);
        w0.a_2 mutablePreferences = (w0.a_2) this.preferences;
        // Key names must match the ones used when writing, or the entry survives the clear.
        mutablePreferences.d(CryptoKeys.preferencesKey("api_key"));
        mutablePreferences.d(CryptoKeys.preferencesKey("active_code"));
        mutablePreferences.d(CryptoKeys.preferencesKey("movies"));
        mutablePreferences.d(CryptoKeys.preferencesKey("series"));
        return Unit.INSTANCE;
    }
}
