/*
 * Holds the single required vodLink navigation argument. toBundle stores it under the "vodLink"
 * key, and fromBundle reads it back, throwing IllegalArgumentException when the key is missing or
 * holds null.
 */
package com.cyleto.ui.vod.search.series

import android.os.Bundle
import androidx.navigation.NavArgs

data class SeriesSearchFragmentArgs(
  val vodLink: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("vodLink", this.vodLink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SeriesSearchFragmentArgs {
      bundle.setClassLoader(SeriesSearchFragmentArgs::class.java.classLoader)
      val __vodLink : String?
      if (bundle.containsKey("vodLink")) {
        __vodLink = bundle.getString("vodLink")
        // containsKey alone is not enough, because the key can be present with a null value, and
        // that case is rejected too.
        if (__vodLink == null) {
          throw IllegalArgumentException("Argument \"vodLink\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vodLink\" is missing and does not have an android:defaultValue")
      }
      return SeriesSearchFragmentArgs(__vodLink)
    }
  }
}
