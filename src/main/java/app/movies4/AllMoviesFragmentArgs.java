/*
 * Typed navigation argument that holds one non-null category link. fromBundle rebuilds it from a
 * Bundle and rejects a missing or null value. equals, hashCode and toString all rely only on that
 * link.
 */
package app.movies4;

import android.os.Bundle;
import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class AllMoviesFragmentArgs implements NavArgs {
    public final String categoryLink;
    @Override
    public final int hashCode() {
        return this.categoryLink.hashCode();
    }
    @Override
    public final java.lang.String toString() {
        StringBuilder builder = new StringBuilder("AllMoviesFragmentArgs(categoryLink=");
        return builder.append(this.categoryLink).append(')').toString();
    }
    public AllMoviesFragmentArgs(String categoryLink) {
        this.categoryLink = categoryLink;
    }
    public static final AllMoviesFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read, so values stored in the Bundle are unparcelled
        // with this app's classes.
        bundle.setClassLoader(AllMoviesFragmentArgs.class.getClassLoader());
        // An absent key fails here. A key that is present but mapped to null passes this check and
        // fails on the next one.
        if (!bundle.containsKey("categoryLink")) {
            throw new IllegalArgumentException("Required argument \"categoryLink\" is missing and does not have an android:defaultValue");
        }
        String categoryLink = bundle.getString("categoryLink");
        if (categoryLink == null) {
            throw new IllegalArgumentException("Argument \"categoryLink\" is marked as non-null but was passed a null value.");
        }
        return new AllMoviesFragmentArgs(categoryLink);
    }
    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllMoviesFragmentArgs)) {
            return false;
        }
        AllMoviesFragmentArgs allMoviesFragmentArgs = (AllMoviesFragmentArgs) obj;
        if (Intrinsics.areEqual(this.categoryLink, allMoviesFragmentArgs.categoryLink)) {
            return true;
        }
        return false;
    }
}
