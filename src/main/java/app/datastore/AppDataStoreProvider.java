package app.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import java.io.File;
import java.util.Collections;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The one preferences DataStore of the process (what a {@code by preferencesDataStore(name)}
 * delegate builds). Its file name is the setting "zina.dataStoreName" (JVM system property);
 * the built-in name is hidden in the tree, so the default is the name the older copy of this
 * store shows, "settings".
 */
public final class AppDataStoreProvider {
    public static final String NAME = System.getProperty("zina.dataStoreName", "settings");
    private static final Object lock = new Object();
    private static volatile DataStore<Preferences> instance;

    /**
     * The store's scope combines the IO dispatcher with a supervisor job, so one failed child does
     * not cancel the rest.
     */
    private static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));

    public static DataStore<Preferences> getDataStore(Context context) {
        DataStore<Preferences> store = instance;
        // Build the store once, guarded by the lock
        if (store == null) {
            // Double-checked so concurrent first callers create only one store instance.
            synchronized (lock) {
                if (instance == null) {
                    // The application context is used so the store does not hold onto an activity.
                    Context applicationContext = context.getApplicationContext();
                    instance = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), scope,
                            () -> PreferenceDataStoreFile.preferencesDataStoreFile(applicationContext, NAME));
                }
                store = instance;
                // Set just above under the lock, so it cannot be null here.
                Intrinsics.checkNotNull(store);
            }
        }
        return store;
    }
}
