/*
 * Set of a map's keys that answers membership, size and emptiness straight from the live map, so
 * it reflects later changes to the map.
 */
package app.collect;

import com.google.j2objc.annotations.Weak;

import java.util.Map;

public class KeySetView<K, V> extends SetSupport.ImprovedAbstractSet<K> {
    @Weak
    public final Map<K, V> map;
    public KeySetView(Map<K, V> map) {
        // A null map fails here with NullPointerException.
        map.getClass();
        this.map = map;
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
