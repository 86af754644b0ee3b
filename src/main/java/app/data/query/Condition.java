/*
 * Generic marker for query conditions; it declares no methods and adds no behavior.
 */
package app.data.query;

public interface Condition<T> {

}
