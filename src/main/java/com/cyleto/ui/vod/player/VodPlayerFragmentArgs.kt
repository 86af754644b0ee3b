/*
 * Carries the player screen's navigation arguments and converts them to and from a Bundle, using
 * keys that match the property names. toBundle writes all four. fromBundle reads them back and
 * throws IllegalArgumentException when a required key is absent or holds null.
 */
package com.cyleto.ui.vod.player

import android.os.Bundle

import androidx.navigation.NavArgs

data class VodPlayerFragmentArgs(
  val vodName: String,
  val seasonAndEpisode: String? = null,
  val vodUrl: String,
  val subtitle: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("vodName", this.vodName)
    // seasonAndEpisode may be null; putString stores the key with a null value, and fromBundle
    // then reads it back as null.
    result.putString("seasonAndEpisode", this.seasonAndEpisode)
    result.putString("vodUrl", this.vodUrl)
    result.putString("subtitle", this.subtitle)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VodPlayerFragmentArgs {
      bundle.classLoader = VodPlayerFragmentArgs::class.java.classLoader
      // Each required key gets two checks: containsKey rejects a missing entry, then the null
      // check rejects a key that is present but holds null.
      val __vodName : String?
      if (bundle.containsKey("vodName")) {
        __vodName = bundle.getString("vodName")
        if (__vodName == null) {
          throw IllegalArgumentException("Argument \"vodName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vodName\" is missing and does not have an android:defaultValue")
      }
      // Optional: a missing key and a stored null both end up as null, the same as the constructor
      // default.
      val __seasonAndEpisode : String?
      if (bundle.containsKey("seasonAndEpisode")) {
        __seasonAndEpisode = bundle.getString("seasonAndEpisode")
      } else {
        __seasonAndEpisode = null
      }
      val __vodUrl : String?
      if (bundle.containsKey("vodUrl")) {
        __vodUrl = bundle.getString("vodUrl")
        if (__vodUrl == null) {
          throw IllegalArgumentException("Argument \"vodUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vodUrl\" is missing and does not have an android:defaultValue")
      }
      val __subtitle : String?
      if (bundle.containsKey("subtitle")) {
        __subtitle = bundle.getString("subtitle")
        if (__subtitle == null) {
          throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue")
      }
      // Arguments are positional in constructor order, so seasonAndEpisode goes second, between
      // vodName and vodUrl.
      return VodPlayerFragmentArgs(__vodName, __seasonAndEpisode, __vodUrl, __subtitle)
    }
  }
}
