/*
 * A subscription handle that holds the handler, value and callback; cancelling it sets the
 * cancelled flag and notifies the handler.
 */
package util.callback;

public final class DeliveryTask<T> implements io.objectbox.reactive.DataSubscription {
	public CallbackHandler<T> handler;

	public Object value;

	public ResultCallback<T> callback;

	public volatile boolean cancelled;

	public DeliveryTask(CallbackHandler<T> handler, Object value, ResultCallback<T> callback) {
		this.handler = handler;
		this.value = value;
		this.callback = callback;
	}

	public final boolean isCanceled() {
		return cancelled;
	}

	public final synchronized void cancel() {
		this.cancelled = true;
		// Because handler is nulled after the first cancel, repeated calls skip onCancel and the
		// held references are released.
		if (handler != null) {

			handler.onCancel(callback, value);
			handler = null;
			callback = null;
			value = null;
		}
	}
}
