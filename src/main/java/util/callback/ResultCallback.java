/*
 * A single-method consumer invoked with each delivered result.
 */
package util.callback;

public interface ResultCallback<T> {
	public abstract void accept(T t);
}
