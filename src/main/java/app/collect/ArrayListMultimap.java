/*
 * Map-backed multimap that keeps each key's values in a list and hands out list views tied to
 * their key. put creates a key's collection the first time that key is used, and asMap builds its
 * view once and caches it in the inherited field.
 */
package app.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ArrayListMultimap<K, V> extends AbstractMapBasedMultimap<K, V> {
    @CanIgnoreReturnValue
    public final boolean put(@NullableDecl K key, @NullableDecl V value) {
        Collection<V> collection = this.map.get(key);
        if (collection == null) {
            collection = createCollection();
            if (collection.add(value)) {
                this.totalSize++;
                this.map.put(key, collection);
                return true;
            }
            // A freshly created collection must accept its first value; a refusal means the
            // collection factory broke the Collection contract.
            throw new AssertionError("New Collection violated the Collection spec");
        } else if (collection.add(value)) {
            this.totalSize++;
            return true;
        } else {
            return false;
        }
    }

    public ArrayListMultimap(Map<K, Collection<V>> map) {
        super(map);
    }


    @Override
    public final Map<K, Collection<V>> asMap() {
        // Reads the cache once into a local, builds the view only on the first call, and returns
        // that same instance afterwards.
        Map<K, Collection<V>> map = this.asMap;
        if (map == null) {
            map = createAsMap();
            this.asMap = map;
        }
        return map;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        return super.equals(obj);
    }

    @Override
    public final Collection<V> wrapCollection(K key, Collection<V> collection) {
        List<V> listPart = (List) collection;
        // Lists that implement RandomAccess get the random-access wrapper, so callers that check
        // for that marker keep fast indexed access.
        return listPart instanceof RandomAccess
                ? new RandomAccessWrapper(key, listPart, null)
                : new WrappedList(key, listPart, null);
    }
}
