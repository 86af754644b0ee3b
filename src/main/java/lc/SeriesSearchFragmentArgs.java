/*
 * Holds the single required navigation argument searchUrl. fromBundle reads it from a Bundle and
 * throws IllegalArgumentException when it is absent or null. equals, hashCode and toString depend
 * only on that string.
 */
package lc;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesSearchFragmentArgs implements NavArgs {
    public final String searchUrl;

    public SeriesSearchFragmentArgs(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriesSearchFragmentArgs)) {
            return false;
        }
        SeriesSearchFragmentArgs args = (SeriesSearchFragmentArgs) other;
        if (!Intrinsics.areEqual(searchUrl, args.searchUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Relies on searchUrl being non-null, which fromBundle guarantees but the public
        // constructor does not check.
        return searchUrl.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("SeriesSearchFragmentArgs(searchUrl=").append(searchUrl).append(')').toString();
    }

    public static final SeriesSearchFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set on the Bundle before it is read, so any stored values can be
        // unpacked with this class's loader.
        bundle.setClassLoader(SeriesSearchFragmentArgs.class.getClassLoader());
        // A Bundle without the key fails here, while a key mapped to null passes this check and is
        // rejected just below.
        if (!bundle.containsKey("searchUrl")) {
            throw new IllegalArgumentException("Required argument \"searchUrl\" is missing and does not have an android:defaultValue");
        }
        String searchUrl = bundle.getString("searchUrl");
        if (searchUrl == null) {
            throw new IllegalArgumentException("Argument \"searchUrl\" is marked as non-null but was passed a null value.");
        }
        return new SeriesSearchFragmentArgs(searchUrl);
    }
}
