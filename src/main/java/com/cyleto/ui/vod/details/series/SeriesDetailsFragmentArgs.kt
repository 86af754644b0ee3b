/*
 * Holds the four string arguments of the series details screen and converts them to and from a
 * Bundle, using each property's name as its key. toBundle writes all four values. fromBundle reads
 * them back in this order: seasonsUrl, seriesBackdropImage, seriesName, seriesDescription. It
 * throws IllegalArgumentException at the first argument that is missing or stored as null. Reading
 * a bundle built by toBundle therefore gives an equal instance.
 */
package com.cyleto.ui.vod.details.series

import android.os.Bundle
import androidx.navigation.NavArgs

data class SeriesDetailsFragmentArgs(
    val seasonsUrl: String,
    val seriesBackdropImage: String,
    val seriesName: String,
    val seriesDescription: String,
) : NavArgs {
    /**
     * These keys must match the keys read in fromBundle, or a round trip fails with a
     * missing-argument error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("seasonsUrl", this.seasonsUrl)
        result.putString("seriesBackdropImage", this.seriesBackdropImage)
        result.putString("seriesName", this.seriesName)
        result.putString("seriesDescription", this.seriesDescription)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeriesDetailsFragmentArgs {
            // Set before any value is read, so the bundle unparcels its contents with the loader
            // that loaded this class.
            bundle.classLoader = SeriesDetailsFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are rejected with different messages. Neither
            // case falls back to a default value.
            val __seasonsUrl : String?
            if (bundle.containsKey("seasonsUrl")) {
                __seasonsUrl = bundle.getString("seasonsUrl")
                if (__seasonsUrl == null) {
                    throw IllegalArgumentException("Argument \"seasonsUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seasonsUrl\" is missing and does not have an android:defaultValue")
            }
            val __seriesBackdropImage : String?
            if (bundle.containsKey("seriesBackdropImage")) {
                __seriesBackdropImage = bundle.getString("seriesBackdropImage")
                if (__seriesBackdropImage == null) {
                    throw IllegalArgumentException("Argument \"seriesBackdropImage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seriesBackdropImage\" is missing and does not have an android:defaultValue")
            }
            val __seriesName : String?
            if (bundle.containsKey("seriesName")) {
                __seriesName = bundle.getString("seriesName")
                if (__seriesName == null) {
                    throw IllegalArgumentException("Argument \"seriesName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seriesName\" is missing and does not have an android:defaultValue")
            }
            val __seriesDescription : String?
            if (bundle.containsKey("seriesDescription")) {
                __seriesDescription = bundle.getString("seriesDescription")
                if (__seriesDescription == null) {
                    throw IllegalArgumentException("Argument \"seriesDescription\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seriesDescription\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four values are present and non-null, so the constructor
            // always receives non-null strings.
            return SeriesDetailsFragmentArgs(__seasonsUrl, __seriesBackdropImage, __seriesName, __seriesDescription)
        }
    }
}
