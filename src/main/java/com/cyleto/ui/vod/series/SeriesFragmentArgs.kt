/*
 * Holds the series screen's single required argument, a JSON string, and converts it to and from a
 * Bundle under the key "jsonSeriesResponseString".
 */
package com.cyleto.ui.vod.series

import android.os.Bundle
import androidx.navigation.NavArgs

data class SeriesFragmentArgs(
    val jsonSeriesResponseString: String
) : NavArgs {
    /**
     * Writes under the same key that fromBundle reads, so the two round-trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("jsonSeriesResponseString", this.jsonSeriesResponseString)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeriesFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read from it.
            bundle.classLoader = SeriesFragmentArgs::class.java.classLoader
            val __jsonSeriesResponseString : String?
            if (bundle.containsKey("jsonSeriesResponseString")) {
                __jsonSeriesResponseString = bundle.getString("jsonSeriesResponseString")
                if (__jsonSeriesResponseString == null) {
                    throw IllegalArgumentException("Argument \"jsonSeriesResponseString\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jsonSeriesResponseString\" is missing and does not have an android:defaultValue")
            }
            return SeriesFragmentArgs(__jsonSeriesResponseString)
        }
    }
}
