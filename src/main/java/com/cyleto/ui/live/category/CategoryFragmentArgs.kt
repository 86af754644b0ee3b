/*
 * Converts the category screen's one required "response" string to and from a Bundle. toBundle
 * stores it under the "response" key, and fromBundle reads it back.
 */
package com.cyleto.ui.live.category

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoryFragmentArgs(
    val response: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("response", this.response)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            // Sets the class loader on the bundle before any values are read from it.
            bundle.classLoader = CategoryFragmentArgs::class.java.classLoader
            val __response : String?
            if (bundle.containsKey("response")) {
                __response = bundle.getString("response")
                // A key that is present but holds null is rejected just like a missing key.
                if (__response == null) {
                    throw IllegalArgumentException("Argument \"response\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue")
            }
            return CategoryFragmentArgs(__response)
        }
    }
}
