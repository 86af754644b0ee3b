/*
 * Holds fixed string values for a platform tag and add or delete actions.
 */
package com.cyleto.repository.utils

object FavoriteConstants {

    const val PLATFORM = "android_api"

    const val ADD = "add"

    const val DELETE = "delete"

}
