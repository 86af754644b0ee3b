package app.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The one preferences DataStore of the application (what a {@code by preferencesDataStore(name)}
 * delegate builds; a host that creates the application anew, as Robolectric does per test, gets a new one). Its file name is the setting "zina.dataStoreName" (JVM system property);
 * the built-in name is hidden in the tree, so the default is the name the older copy of this
 * store shows, "settings".
 */
public final class AppDataStoreProvider {
    public static final String NAME = System.getProperty("zina.dataStoreName", "settings");
    private static final Object lock = new Object();
    /** One store per application; weak keys, so a finished host's application goes with its store. */
    private static final Map<Context, DataStore<Preferences>> stores = new WeakHashMap<>();

    /**
     * The store's scope combines o0_2.c with a supervisor job, so one failed child does not cancel
     * the rest.
     */
    private static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));

    public static DataStore<Preferences> getDataStore(Context context) {
        DataStore<Preferences> instance;
        // Build the store once, guarded by the delegate's lock
        synchronized (lock) {
            instance = stores.get(context.getApplicationContext());
            if (instance == null) {
                // The application context is used so the store does not hold onto an activity.
                Context applicationContext = context.getApplicationContext();
                File file = PreferenceDataStoreFile.preferencesDataStoreFile(applicationContext, NAME);
                instance = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), scope, () -> file);
                stores.put(applicationContext, instance);
            }
            // Set just above under the lock, so it cannot be null here.
            Intrinsics.checkNotNull(instance);
        }
        return instance;
    }
}
