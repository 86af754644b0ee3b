/*
 * Wraps a callback in a weak reference so the subscription does not keep it alive. Delivery goes
 * to the live callback; once that callback has been collected, the linked canceler subscription is
 * cancelled instead.
 */
package util.callback;

import java.lang.ref.WeakReference;

public final class WeakCallback<T> implements ResultCallback<T>, CallbackSource<T> {
	@Override
	public ResultCallback<T> getCallback() {
		return ref.get();
	}

	@Override
	public void accept(T value) {
		var callback = ref.get();
		if (callback != null) {
			callback.accept(value);
		} else {
			// The wrapped callback was collected, so the subscription is cancelled.
			((DeliveryTask) canceler).cancel();
		}
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof WeakCallback<?>) {
			var callback = ref.get();
			var other = ((WeakCallback<?>) o).ref.get();
			// Two wrappers are equal while both refer to the same live callback; otherwise they
			// are equal only if they are the same object.
			return callback != null && (callback == other)
				|| super.equals(o);
		}

		return false;
	}

	@Override
	public int hashCode() {
		var callback = ref.get();
		// Hashes like the live callback so that it agrees with equals, and falls back to the
		// identity hash after collection.
		return callback != null ? callback.hashCode() : super.hashCode();
	}

	public final WeakReference<ResultCallback<T>> ref;

	/**
	 * Must hold a DeliveryTask before accept meets a collected referent, because accept casts this
	 * field and calls cancel on it.
	 */
	public io.objectbox.reactive.DataSubscription canceler;

	public WeakCallback(ResultCallback<T> callback) {
		super();

		ref = new WeakReference<>(callback);
	}
}
