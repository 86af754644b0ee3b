package app.datastore;

import android.content.Context;

import dg.b0_2;
import dg.c0_2;
import dg.o0_2;

import hg.o_2;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import t0.e_2;
import t0.i_2;
import t0.p;

import uf.n_2;

import util.ViewAnimations;

public final class AppDataStoreProvider {
    public static final KProperty<Object>[] delegates = new KProperty[]{new n_2()};
    /**
     * The store's scope combines o0_2.c with a supervisor job, so one failed child does not cancel
     * the rest.
     */
    public static final v0.c_2 dataStore = new v0.c_2(v0.a_2.g, c0_2.a(CoroutineContext.Element.DefaultImpls.plus(o0_2.c, ViewAnimations.supervisorJob())));

    public static i_2<w0.d_2> getDataStore(Context context) {
        v0.c_2 delegate = dataStore;
        w0.b_2 instance = delegate.e;
        // Build the store once, guarded by the delegate's lock
        if (instance == null) {
            // Double-checked so concurrent first callers create only one store instance.
            synchronized (delegate.d) {
                if (delegate.e == null) {
                    // The application context is used so the store does not hold onto an activity.
                    Context applicationContext = context.getApplicationContext();
                    Function1<Context, List<t0.d_2<w0.d_2>>> produceMigrations = delegate.b;
                    List<t0.d_2<w0.d_2>> migrations = produceMigrations.invoke(applicationContext);
                    b0_2 scope = delegate.c;
                    v0.b_2 produceFile = new v0.b_2(applicationContext, delegate);
                    w0.c_2 fileProducer = new w0.c_2(produceFile);
                    o_2 corruptionHandler = new o_2();
                    // Migrations run as an init task before the store is first used.
                    List initTasks = ViewAnimations.listOf(new e_2(migrations, null));
                    p<w0.d_2> store = new p<>(fileProducer, initTasks, corruptionHandler, scope);
                    delegate.e = new w0.b_2(store);
                }
                instance = delegate.e;
                // Set just above under the lock, so it cannot be null here.
                Intrinsics.checkNotNull(instance);
            }
        }
        return instance;
    }
}
