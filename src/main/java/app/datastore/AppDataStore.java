/*
 * Declares the app's persisted settings as suspending getters and setters in Kotlin's
 * continuation-passing form. Each method takes a Continuation and returns either its value (Unit
 * for setters) or the COROUTINE_SUSPENDED marker; in the second case the result arrives later
 * through the continuation.
 */
package app.datastore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface AppDataStore {

    Object getSystemThemeId(Continuation<? super Integer> continuation);

    Object getDynamicTheme(Continuation<? super Boolean> continuation);

    Object setDynamicTheme(boolean value, Continuation<? super Unit> continuation);

    Object getPreviewTrailers(Continuation<? super Boolean> continuation);

    Object setPreviewTrailers(boolean value, Continuation<? super Unit> continuation);

    /**
     * Write-only here: no getter for this flag is declared.
     */
    Object setActive(boolean value, Continuation<? super Unit> continuation);

    Object getBaseUrl(Continuation<? super String> continuation);

    Object setBaseUrl(String str, Continuation<? super Unit> continuation);

    Object setActiveCode(String str, Continuation<? super Unit> continuation);

    Object getActiveCode(Continuation<? super String> continuation);

    Object setMovies(String str, Continuation<? super Unit> continuation);

    Object getMovies(Continuation<? super String> continuation);

    Object setSeries(String str, Continuation<? super Unit> continuation);

    Object getSeries(Continuation<? super String> continuation);

    Object clearDataStoreValues(Continuation<? super Unit> continuation);
}
