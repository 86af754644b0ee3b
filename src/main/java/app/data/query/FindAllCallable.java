/*
 * Runs an ObjectBox query's nativeFind and post-processes the returned list in place: entries for
 * which the query's j.matches() is false are removed, then the list is sorted with the query's
 * comparator k when one is set, and that same list is returned. LiveQuery hands an instance to the
 * query's a method to fetch results for its observers.
 */
package app.data.query;

import io.objectbox.query.Query;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final  class FindAllCallable implements Callable {
    public final Query query;

    public FindAllCallable(Query query) {
        this.query = query;
    }

    @Override
    public final Object call() {
        Query currentQuery = query;
        List nativeFind = currentQuery.nativeFind(currentQuery.m,
                currentQuery.f.c().g, 0L, 0L);
        if (currentQuery.j != null) {
            // Removal goes through the iterator so the list can shrink while it is walked.
            Iterator it = nativeFind.iterator();
            while (it.hasNext()) {
                it.next();
                if (!currentQuery.j.matches()) {
                    it.remove();
                }
            }
        }
        if (currentQuery.i != null) {
            for (Object entity : nativeFind) {
                Iterator pairIterator = currentQuery.i.iterator();
                while (pairIterator.hasNext()) {
                    TypePair pair = (TypePair) pairIterator.next();
                    pair.getClass();
                    if (currentQuery.i != null) {
                        throw null;
                    }
                }
            }
        }
        Comparator comparator = currentQuery.k;
        if (comparator != null) {
            Collections.sort(nativeFind, comparator);

        }
        return nativeFind;
    }
}
