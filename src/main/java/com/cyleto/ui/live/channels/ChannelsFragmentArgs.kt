/*
 * Carries the arguments for the channels screen through a Bundle. toBundle writes all three keys,
 * and fromBundle reads them back, rejecting a missing or null categoryName or channelsUrl with
 * IllegalArgumentException. subCategoryId is optional and falls back to -1, both as the
 * constructor default and when the key is absent.
 */
package com.cyleto.ui.live.channels

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChannelsFragmentArgs(
    val categoryName: String,
    val channelsUrl: String,
    val subCategoryId: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryName", this.categoryName)
        result.putString("channelsUrl", this.channelsUrl)
        result.putInt("subCategoryId", this.subCategoryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelsFragmentArgs {
            bundle.classLoader = ChannelsFragmentArgs::class.java.classLoader
            val __categoryName : String?
            if (bundle.containsKey("categoryName")) {
                __categoryName = bundle.getString("categoryName")
                if (__categoryName == null) {
                    throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            }
            val __channelsUrl : String?
            if (bundle.containsKey("channelsUrl")) {
                __channelsUrl = bundle.getString("channelsUrl")
                if (__channelsUrl == null) {
                    throw IllegalArgumentException("Argument \"channelsUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelsUrl\" is missing and does not have an android:defaultValue")
            }
            val __subCategoryId : Int
            if (bundle.containsKey("subCategoryId")) {
                // A stored value is taken as it is, even -1 or 0; only an absent key falls back to
                // -1.
                __subCategoryId = bundle.getInt("subCategoryId")
            } else {
                __subCategoryId = -1
            }
            // A Bundle made by toBundle passes every check, so the round trip gives back an equal
            // instance.
            return ChannelsFragmentArgs(__categoryName, __channelsUrl, __subCategoryId)
        }
    }
}
