/*
 * Collection of a map's values that stays backed by the live map: size, emptiness, clear and
 * membership go straight to the map, and iteration walks its entry set through EntryIterator. The
 * removal methods first try the inherited AbstractCollection code and, on
 * UnsupportedOperationException, fall back to removing whole keys from the map. Removing a key is
 * how a matching value is taken out.
 */
package app.collect;

import com.google.j2objc.annotations.Weak;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ValuesView<K, V> extends AbstractCollection<V> {
    @Weak
    public final Map<K, V> map;
    public ValuesView(Map<K, V> map) {
        // A null map fails here with NullPointerException.
        map.getClass();
        this.map = map;
    }
    @Override
    public final void clear() {
        this.map.clear();
    }
    @Override
    public final boolean contains(@NullableDecl Object key) {
        return this.map.containsValue(key);
    }
    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }
    @Override
    public final Iterator<V> iterator() {
        Iterator<Map.Entry<K, V>> iterator = this.map.entrySet().iterator();
        return (Iterator<V>) new EntryIterator(iterator);
    }
    @Override
    public final boolean remove(Object key) {
        try {
            return super.remove(key);
        } catch (UnsupportedOperationException e) {
            // Removes only the first entry whose value equals the argument, using null-tolerant
            // equality, and returns at once, so the entry iterator is never advanced after the map
            // has changed.
            for (Map.Entry<K, V> entry : this.map.entrySet()) {
                if (base.Objects.equal(key, entry.getValue())) {
                    this.map.remove(entry.getKey());
                    return true;
                }
            }
            return false;
        }
    }
    @Override
    public final boolean removeAll(Collection<?> collection) {
        try {
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException e) {
            // Keys are gathered first and removed afterwards through the key set, so the map is
            // not changed while its entries are being iterated; example: {a=1, b=2, c=1} with [1]
            // removes a and c.
            HashSet hashSet = new HashSet();
            for (Map.Entry<K, V> entry : this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return this.map.keySet().removeAll(hashSet);
        }
    }
    @Override
    public final boolean retainAll(Collection<?> collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // Collects the keys whose values are in the collection, then retains only those keys;
            // example: {a=1, b=2} with [2] keeps only b.
            HashSet hashSet = new HashSet();
            for (Map.Entry<K, V> entry : this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return this.map.keySet().retainAll(hashSet);
        }
    }
    @Override
    public final int size() {
        return this.map.size();
    }
}
