/*
 * Iterator with one element of lookahead: hasNext computes the next element into peeked, and next
 * hands it out and clears it. The state field is switched to failed before any computing starts,
 * so an exception thrown while fetching leaves the iterator failed, and every later hasNext throws
 * IllegalStateException. The computing branch casts itself to FilteredIterator and pulls from its
 * unfiltered source until it finds an element contained in the owner's collection.
 */
package app.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractPeekingIterator<T> extends UnmodifiableIterator<T> {
    @NullableDecl
    public T peeked;
    // 1 = ready, 2 = not ready, 3 = done, 4 = failed
    public int state = 2;

    @Override
    @CanIgnoreReturnValue
    public final boolean hasNext() {
        if (state == 4)
            throw new IllegalStateException();

        // The state is mapped through IteratorState.ordinal; ordinal 0 answers true without
        // fetching, ordinal 2 answers false, and any other ordinal fetches a new element.
        switch (enums.IteratorState.ordinal(state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // Marked failed first; only a completed search below moves it on to ready or done.
                state = 4;
                FilteredIterator filteredIterator = (FilteredIterator) this;
                Object obj;
                do {
                    if (filteredIterator.unfiltered.hasNext())
                        obj = filteredIterator.unfiltered.next();
                    else {
                        // Source exhausted: this done state is checked right after the loop so
                        // that hasNext returns false.
                        filteredIterator.state = 3;
                        obj = null;
                        break;
                    }
                } while (!filteredIterator.owner.collection.contains(obj));

                peeked = (T) obj;
                if (state == 3)
                    return false;
                state = 1;
                return true;
        }
    }

    @Override
    @CanIgnoreReturnValue
    public final T next() {
        if (hasNext()) {
            // Reset to not ready so the next hasNext fetches a fresh element; clearing peeked
            // drops the reference to the element being returned.
            state = 2;
            T t = peeked;
            peeked = null;
            return t;

        } else {
            throw new NoSuchElementException();
        }
    }
}
