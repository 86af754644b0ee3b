/*
 * Subscribes a callback, optionally through a weak wrapper. It records the callback as pending,
 * builds a cancellable DeliveryTask, notifies the handler of the attach, and delivers the stored
 * value unless it has already been delivered.
 */
package util.callback;

public final class CallbackDispatcher<T> {
	public io.objectbox.reactive.DataSubscription subscribe(ResultCallback<T> callback) {
		// Wrap the callback in a weak reference when weak references are enabled.
		var weakCallback = weakReferences ? new WeakCallback<T>(callback) : null;
		var actualCallback = weakCallback != null ? weakCallback : callback;

		pending = actualCallback;

		var task = new DeliveryTask<T>(handler, value, actualCallback);

		if (weakCallback != null) {
			// Links the weak wrapper to its task, so the wrapper can cancel the subscription once
			// its referent has been collected.
			weakCallback.canceler = task;
		}

		var hnd = handler;
		var cb = actualCallback;

		hnd.onAttach(cb, value);

		if (!delivered) {
			hnd.onDeliver(cb, value);
		}

		return task;
	}

	public final CallbackHandler<T> handler;

	public boolean weakReferences;

	public final Object value;

	public boolean delivered;

	public ResultCallback<T> pending;

	public CallbackDispatcher(CallbackHandler<T> handler, Object value) {
		this.handler = handler;
		this.value = value;
	}
}
