/*
 * Fetches the first result of an ObjectBox query through nativeFindFirst and returns it; the
 * result is null when nothing matches, and the pair loop runs only when both the query's list i
 * and the result are non-null.
 */
package app.data.query;

import io.objectbox.query.Query;

import java.util.List;
import java.util.concurrent.Callable;

public final  class FindFirstCallable implements Callable {
    public final Query query;

    public FindFirstCallable(Query query) {
        this.query = query;
    }

    @Override
    public final Object call() {
        Query currentQuery = query;
        Object nativeFindFirst = currentQuery.nativeFindFirst(currentQuery.m
                , currentQuery.f.c().g);
        List pairs = currentQuery.i;
        if (!(pairs == null || nativeFindFirst == null)) {
            for (TypePair pair : (List<TypePair>) pairs) {
                if (currentQuery.i != null) {

                    pair.getClass();
                    throw null;

                }
            }
        }

        return nativeFindFirst;
    }
}
