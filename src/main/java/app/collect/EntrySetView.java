/*
 * Base for entry sets whose size, emptiness and clear come from the map reached through the
 * AsMapEntries cast of this object. Bulk remove and retain first try the inherited implementation;
 * if that throws UnsupportedOperationException, they fall back to removing entry by entry or to
 * retaining through the map's key set.
 */
package app.collect;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public abstract class EntrySetView<K, V> extends SetSupport.ImprovedAbstractSet<Map.Entry<K, V>> {
    @Override
    public final void clear() {
        ((AbstractMapBasedMultimap.AsMap.AsMapEntries) this).map().clear();
    }

    @Override
    public abstract boolean contains(Object o);

    @Override
    public final boolean isEmpty() {
        return ((AbstractMapBasedMultimap.AsMap.AsMapEntries) this).map().isEmpty();
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        try {
            // Throws NullPointerException on a null collection before anything is changed.
            c.getClass();
            return super.removeAll(c);
        } catch (UnsupportedOperationException e) {
            boolean changed = false;
            for (Object obj : c) {
                // The non-short-circuit OR makes every element get a removal attempt, even after
                // an earlier one succeeded.
                changed |= remove(obj);
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        try {
            c.getClass();
            return super.retainAll(c);
        } catch (UnsupportedOperationException e) {
            // initial capacity for a set expected to hold c.size() keys
            int size = c.size();
            // Example: a size of 2 becomes capacity 3; a size of 12 becomes 12 / 0.75 + 1 = 17,
            // which holds 12 keys under the default load factor without a resize; from 2^30 upward
            // the capacity is Integer.MAX_VALUE.
            if (size < 3) {
                Checks.checkNonNegative(size, "expectedSize");
                size++;
            } else if (size < 1073741824) {
                size = (int) (size / 0.75F + 1.0F);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(size);
            for (Object obj : c) {
                // Only elements that really are entries of this set add their key, so objects that
                // are not entries of this set never reach the Map.Entry cast.
                if (contains(obj)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            // Retaining on the key set removes every key whose entry was not in c, and with it
            // that entry from the backing map.
            return ((AbstractMapBasedMultimap.AsMap.AsMapEntries) this).map().keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return ((AbstractMapBasedMultimap.AsMap.AsMapEntries) this).map().size();
    }
}
