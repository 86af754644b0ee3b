/*
 * Marker extending Condition with no members; PropertyCondition implements it.
 */
package app.data.query;

public interface ApplicableCondition<T> extends Condition<T> {

}
