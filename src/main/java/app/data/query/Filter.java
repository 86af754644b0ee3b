/*
 * Per-result test used by FindAllCallable; matches takes no arguments.
 */
package app.data.query;

public interface Filter<T> {

    boolean matches();

}
