/*
 * Index-based list iterator over a fixed array that reads element i from elements[offset + i].
 */
package app.collect;

public final class ArrayListIterator<T> extends IndexedListIterator<T> {
    /**
     * Shared instance over a zero-length array.
     */
    public static final ArrayListIterator EMPTY = new ArrayListIterator<>(new Object[0]);
    public final T[] elements;
    public final int offset;

    public ArrayListIterator(Object[] objects) {
        super(0, 0);
        this.elements = (T[]) objects;
        this.offset = 0;
    }

    @Override
    public final T get(int i) {
        return this.elements[this.offset + i];
    }
}
