/*
 * Read-only list iterator over indices 0 to size - 1, with subclasses supplying get(index).
 * position is a cursor that sits between elements: next reads get(position) and then advances,
 * while previous steps back and then reads, so calling next and then previous returns the same
 * element twice. add and set always throw.
 */
package app.collect;

import java.util.ListIterator;
import java.util.NoSuchElementException;
import com.google.common.collect.UnmodifiableIterator;

public abstract class IndexedListIterator<E> extends UnmodifiableIterator<Object> implements ListIterator<Object> {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        // Rejects a start position outside 0 to size inclusive; a position equal to size starts
        // the iterator at the end.
        com.google.common.base.Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    public abstract E get(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            E element = get(this.position);
            this.position++;
            return element;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            this.position--;
            return get(this.position);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.position - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
