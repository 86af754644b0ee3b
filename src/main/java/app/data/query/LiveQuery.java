/*
 * Keeps a set of observers of one query's results and reruns the query on a background executor
 * when notified. The first registered observer subscribes the instance to the store's publisher
 * for the entity class, and removing the last one cancels that subscription. Requests are queued
 * in pendingQueue and drained by one run loop guarded by the running flag; the noOpObserver marker
 * in the queue stands for all observers, while other queued callbacks receive the result
 * themselves.
 */
package app.data.query;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.media.NavHelper;
import app.objectbox.ListenerHandler;

import entities.EntityBox;

import util.callback.CallbackHandler;
import util.callback.DeliveryTask;
import util.callback.ObserverHolder;
import util.callback.PublisherSubscription;
import util.callback.ResultCallback;

public final class LiveQuery<T> implements CallbackHandler<List<T>> , Runnable {
    public ListenerHandler listenerHandler;
    public DeliveryTask subscription;
    /**
     * Copy-on-write set, so run iterates a snapshot while onDeliver and onCancel change
     * membership.
     */
    public final CopyOnWriteArraySet observers = new CopyOnWriteArraySet<>();
    public final ArrayDeque pendingQueue = new ArrayDeque<>();
    /**
     * Set by enqueueNotification under the pendingQueue lock before submitting a run task.
     */
    public volatile boolean running = false;
    public final NoOpObserver<T> noOpObserver = new NoOpObserver<>();
    public final Query<T> query;
    public final EntityBox<T> box;



    @Override
    public final synchronized void onDeliver(ResultCallback<List<T>> callback, Object o) {
        BoxStore store = box.store;
        if (this.listenerHandler == null) {
            this.listenerHandler = new ListenerHandler(this, 1);
        }
        // The first observer registers this query with the store's publisher
        if (observers.isEmpty()) {
            // A subscription while the set is empty breaks the rule that one exists exactly when
            // observers do.
            if (subscription != null) {
                throw new IllegalStateException("Existing subscription found");
            }
            Class<T> entityClass = box.entityClass;
            CallbackHandler publisher = store.p;
            ListenerHandler handler = this.listenerHandler;
            ObserverHolder holder = new ObserverHolder<>(handler);
            PublisherSubscription newSubscription = (PublisherSubscription) (holder.subscription = new PublisherSubscription<>(publisher, entityClass, holder));
            publisher.onDeliver(holder, entityClass);
            subscription = newSubscription;
        }
        observers.add(callback);
    }


    public final void enqueueNotification(ResultCallback<List<T>> callback) {
        synchronized (this.pendingQueue) {
            this.pendingQueue.add(callback);
            // A new run task is submitted only when running is false; callbacks added while it
            // runs are picked up by its next drain pass.
            if (!this.running) {
                this.running = true;
                box.store.o.submit(this);
            }
        }
    }

    @Override
    public final void run() {
        try {
            while (true) {
                ArrayList arrayList = new ArrayList();
                int notifyAll = 0;
                synchronized (this.pendingQueue) {
                    // The no-op marker in the queue means every registered observer gets the result
                    while (true) {
                        ResultCallback callback = (ResultCallback) this.pendingQueue.poll();
                        if (callback == null) {
                            break;
                        } else if (this.noOpObserver.equals(callback)) {
                            notifyAll = 1;
                        } else {
                            arrayList.add(callback);
                        }
                    }
                    // Clearing running while still holding the queue lock means any later enqueue
                    // sees false and submits a new task, so no queued callback is left waiting.
                    if (notifyAll == 0 && arrayList.isEmpty()) {
                        this.running = false;
                        return;
                    }
                }
                Query currentQuery = this.query;
                currentQuery.getClass();


                // One query run serves the whole batch: every callback drained in this pass
                // receives the same list.
                List find = (List) currentQuery.a(new FindAllCallable(currentQuery));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((ResultCallback) it.next()).onChange(find);
                }
                if (notifyAll != 0) {
                    for (Object observer : this.observers) {
                        ((ResultCallback) observer).onChange(find);
                    }
                }
            }
        } finally {
            // Reset on exceptions too, so a failing query does not stop later enqueueNotification
            // calls from submitting a new task.
            this.running = false;
        }
    }

    public LiveQuery(Query<T> query, EntityBox<T> box) {
        this.query = query;
        this.box = box;
    }

    @Override
    public final void onAttach(ResultCallback<List<T>> callback, Object o) {
        enqueueNotification(callback);


    }

    @Override
    public final synchronized void onCancel(ResultCallback<List<T>> callback, Object o) {
        NavHelper.removeItem(this.observers, callback);
        // Clearing subscription lets the next onDeliver subscribe again instead of throwing.
        if (this.observers.isEmpty()) {
            ((PublisherSubscription) this.subscription).cancel();
            this.subscription = null;



        }
    }

    /**
     * Its onChange ignores the result; the shared instance serves as the notify-all marker
     * recognised in run.
     */
    public static final  class NoOpObserver<T> implements ResultCallback {
        @Override
        public final void onChange(Object result) {
            List list = (List) result;
        }
    }
}
