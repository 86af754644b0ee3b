/*
 * Base for multimaps that route every query through the key-to-collection map returned by asMap().
 * Value lookup, equality, hash code and text form all delegate to that map, so a multimap's
 * identity is defined by its map view. The three transient fields are caches that subclasses fill
 * through the create factory methods. EntriesView shows all values as one flat collection that
 * reads live from this multimap's clear, size, containsValue and value iterator.
 */
package app.collect;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.MonotonicNonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractMultimap<K, V> implements Multimap<K, V> {
    /**
     * These cached views start null, are filled at most once and then stay non-null; being
     * transient, they are not serialized.
     */
    @MonotonicNonNullDecl
    public transient Set<K> keySet;
    @MonotonicNonNullDecl
    public transient Collection<V> values;
    @MonotonicNonNullDecl
    public transient Map<K, Collection<V>> asMap;

    @Override
    public abstract Map<K, Collection<V>> asMap();

    /**
     * Checks each key's collection in turn and stops at the first match, so the cost grows with
     * the number of keys; an empty multimap returns false.
     */
    public boolean containsValue(@NullableDecl Object value) {
        Iterator<Collection<V>> iterator = asMap().values().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().contains(value))
                return true;
        }
        return false;
    }

    public abstract Map<K, Collection<V>> createAsMap();
    public abstract Set<K> createKeySet();
    public abstract Iterator<V> createValueIterator();

    /**
     * Any Multimap whose asMap view equals this one's is equal, whatever its class, which matches
     * hashCode also coming from asMap.
     */
    @Override
    public boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Multimap) {
            Multimap other = (Multimap) obj;
            return asMap().equals(other.asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        return asMap().toString();
    }

    /**
     * Holds no data of its own; iteration comes from the subclass's createValueIterator, and clear
     * empties the whole multimap.
     */
    public final class EntriesView extends AbstractCollection<V> {
        @Override
        public final void clear() {
            AbstractMultimap.this.clear();
        }

        @Override
        public final boolean contains(@NullableDecl Object o) {
            return AbstractMultimap.this.containsValue(o);
        }

        @Override
        public final Iterator<V> iterator() {
            return AbstractMultimap.this.createValueIterator();
        }

        @Override
        public final int size() {
            return AbstractMultimap.this.size();
        }
    }
}
