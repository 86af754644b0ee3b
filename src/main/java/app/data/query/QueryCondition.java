/*
 * Base for conditions that add themselves to an ObjectBox QueryBuilder through apply.
 */
package app.data.query;

import io.objectbox.query.QueryBuilder;

public abstract class QueryCondition<T> implements Condition<T> {
    public abstract void apply(QueryBuilder<T> queryBuilder);
}
