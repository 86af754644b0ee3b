/*
 * Receives a callback and the dispatcher's value when a subscription attaches, is delivered to or
 * is cancelled.
 */
package util.callback;

public interface CallbackHandler<T> {
	public void onDeliver(ResultCallback<T> callback, Object value);

	public void onCancel(ResultCallback<T> callback, Object value);

	public void onAttach(ResultCallback<T> callback, Object value);
}
