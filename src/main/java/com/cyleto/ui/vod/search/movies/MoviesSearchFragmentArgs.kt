/*
 * Carries the single required vodLink navigation argument to the movie search screen, converting
 * it to and from a Bundle under the key vodLink.
 */
package com.cyleto.ui.vod.search.movies

import android.os.Bundle
import androidx.navigation.NavArgs

data class MoviesSearchFragmentArgs(
  val vodLink: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("vodLink", this.vodLink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MoviesSearchFragmentArgs {
      bundle.setClassLoader(MoviesSearchFragmentArgs::class.java.classLoader)
      val __vodLink : String?
      if (bundle.containsKey("vodLink")) {
        __vodLink = bundle.getString("vodLink")
        if (__vodLink == null) {
          throw IllegalArgumentException("Argument \"vodLink\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vodLink\" is missing and does not have an android:defaultValue")
      }
      return MoviesSearchFragmentArgs(__vodLink)
    }
  }
}
