/*
 * Wraps an iterator in the TransformedIterator base; ValuesView uses it to walk a map's values
 * through that map's entry iterator.
 */
package app.collect;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator extends TransformedIterator<Map.Entry<Object, Object>, Object> {

    public EntryIterator(Iterator iterator) {
        super(iterator);
    }
}
