/*
 * Carries the two required string navigation arguments, category name and link, for the all-movies
 * screen. toBundle writes both under fixed keys and fromBundle reads them back under the same
 * keys, so a round trip yields an equal object.
 */
package com.cyleto.ui.vod.all.movies

import android.os.Bundle
import androidx.navigation.NavArgs

data class AllMoviesFragmentArgs(
    val categoryName: String,
    val categoryLink: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These key strings must match the ones fromBundle checks, or reading the bundle back
        // throws.
        result.putString("categoryName", this.categoryName)
        result.putString("categoryLink", this.categoryLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllMoviesFragmentArgs {
            bundle.classLoader = AllMoviesFragmentArgs::class.java.classLoader
            val __categoryName : String?
            if (bundle.containsKey("categoryName")) {
                __categoryName = bundle.getString("categoryName")
                // A key present with a null value and a missing key both throw
                // IllegalArgumentException, with different messages; an empty string passes.
                if (__categoryName == null) {
                    throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            }
            val __categoryLink : String?
            if (bundle.containsKey("categoryLink")) {
                __categoryLink = bundle.getString("categoryLink")
                if (__categoryLink == null) {
                    throw IllegalArgumentException("Argument \"categoryLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryLink\" is missing and does not have an android:defaultValue")
            }
            return AllMoviesFragmentArgs(__categoryName, __categoryLink)
        }
    }
}
