/*
 * Holds the one required navigation argument, the movie response as a JSON string, and converts it
 * to and from a Bundle under the key "jsonMovieResponseString".
 */
package com.cyleto.ui.vod.movie

import android.os.Bundle
import androidx.navigation.NavArgs

data class MoviesFragmentArgs(val jsonMovieResponseString: String) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply { putString("jsonMovieResponseString", jsonMovieResponseString) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoviesFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = MoviesFragmentArgs::class.java.classLoader
            // A missing key or a null value both throw IllegalArgumentException, so a returned
            // instance always holds a non-null string.
            val __jsonMovieResponseString =
                if (bundle.containsKey("jsonMovieResponseString")) {
                    val jsonMovieResponseString = bundle.getString("jsonMovieResponseString")
                    if (jsonMovieResponseString != null) {
                        jsonMovieResponseString
                    } else {
                        throw IllegalArgumentException("Argument \"jsonMovieResponseString\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"jsonMovieResponseString\" is missing and does not have an android:defaultValue")
                }
            return MoviesFragmentArgs(__jsonMovieResponseString)
        }
    }
}
