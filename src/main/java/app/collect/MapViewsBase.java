/*
 * Map base that lazily creates and caches its entry-set and values views, so repeated calls return
 * the same view objects. The entry set is an AsMapEntries bound to this object, so the object must
 * also be an AbstractMapBasedMultimap.AsMap, or the cast fails.
 */
package app.collect;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.MonotonicNonNullDecl;

public abstract class MapViewsBase<K, V> extends AbstractMap<K, V> {
    @MonotonicNonNullDecl
    public transient AbstractMapBasedMultimap.AsMap.AsMapEntries entrySetView;
    @MonotonicNonNullDecl
    public transient ValuesView valuesView;

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        AbstractMapBasedMultimap.AsMap.AsMapEntries asMapEntries = this.entrySetView;
        if (asMapEntries == null) {
            asMapEntries = this.entrySetView = ((AbstractMapBasedMultimap.AsMap) this).new AsMapEntries();
        }
        // The double cast only changes the static type; the same cached view is returned.
        return (Set<Map.Entry<K, V>>) (Set) asMapEntries;
    }

    @Override
    public final Collection<V> values() {
        ValuesView values = this.valuesView;
        if (values == null) {
            values = new ValuesView(this);
            this.valuesView = values;
        }
        return values;
    }
}
