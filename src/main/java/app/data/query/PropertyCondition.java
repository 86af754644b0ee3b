/*
 * Condition tied to one entity property; apply adds it to a QueryBuilder.
 */
package app.data.query;

import entities.EntityProperty;

import io.objectbox.query.QueryBuilder;

public abstract class PropertyCondition<T> extends QueryCondition<T> implements ApplicableCondition<T> {
    public final EntityProperty<T> property;

    public PropertyCondition(EntityProperty<T> property) {
        this.property = property;
    }



    @Override
    public final void apply(QueryBuilder<T> queryBuilder) {
        // Because of this cast, apply works on ValueCondition instances; any other subclass fails
        // here with ClassCastException.
        ValueCondition<T> condition = (ValueCondition) this;
        queryBuilder.f(condition.property, condition.value, 2);

    }

    /**
     * Pairs the property with the string value passed to the builder.
     */
    public static final class ValueCondition<T> extends PropertyCondition<T> {
        public final String value;

        public ValueCondition(EntityProperty property, String value) {
            super(property);
            this.value = value;

        }
    }
}
