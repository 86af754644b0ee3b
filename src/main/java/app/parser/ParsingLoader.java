/*
 * Loader parser that delegates parsing to a wrapped parser and then narrows the result to the
 * configured versions. A null or empty version list returns the parsed result unchanged; otherwise
 * the result's filter method receives the list.
 */
package app.parser;

import android.net.Uri;

import loader.Loader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ParsingLoader<T extends Filterable<T>> implements Loader.Parser {
    public final Loader.Parser<? extends T> parser;
    public final List<Version> versionFilter;

    public ParsingLoader(Loader.Parser<? extends T> parser, List<Version> versionFilter) {
        this.parser = parser;
        this.versionFilter = versionFilter;
    }

    @Override
    public final Object parse(Uri uri, InputStream inputStream) throws IOException {
        T manifest = parser.parse(uri, inputStream);
        List<Version> versionFilter = this.versionFilter;
        return (versionFilter == null || versionFilter.isEmpty()) ? manifest : (T)manifest.filter(this.versionFilter);
    }
}
