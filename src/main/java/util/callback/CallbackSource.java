/*
 * Exposes an underlying callback; WeakCallback's version returns null after collection.
 */
package util.callback;

public interface CallbackSource<T> {
	public ResultCallback<T> getCallback();
}
