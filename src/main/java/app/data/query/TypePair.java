/*
 * Memberless two-parameter type; the find callables cast entries of the query's i list to it.
 */
package app.data.query;

public final  class TypePair<S,T> {
}
