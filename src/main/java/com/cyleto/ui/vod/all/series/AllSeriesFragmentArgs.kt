/*
 * Carries the category name and link that the all-series screen receives as navigation arguments,
 * and converts them to and from a Bundle under the keys "categoryName" and "categoryLink".
 * fromBundle throws IllegalArgumentException when either key is missing or holds null, so the
 * constructor always receives two non-null strings.
 */
package com.cyleto.ui.vod.all.series

import android.os.Bundle
import androidx.navigation.NavArgs

data class AllSeriesFragmentArgs(
    val categoryName: String,
    val categoryLink: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("categoryName", this.categoryName)
    result.putString("categoryLink", this.categoryLink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AllSeriesFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = AllSeriesFragmentArgs::class.java.classLoader
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        __categoryName = bundle.getString("categoryName")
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
      return AllSeriesFragmentArgs(__categoryName, __categoryLink)
    }
  }
}
