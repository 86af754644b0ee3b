/*
 * Minimal multimap contract: a key-to-collection map view, clearing, and a total size.
 */
package app.collect;

import java.util.Collection;
import java.util.Map;

public interface Multimap<K, V> {

    Map<K, Collection<V>> asMap();

    void clear();

    int size();
}
