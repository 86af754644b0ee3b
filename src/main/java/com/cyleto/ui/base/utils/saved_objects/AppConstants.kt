/*
 * Holds app-wide fixed values and mutable settings in one singleton; the var fields start empty,
 * false or null and are assigned at runtime by other code, such as MacAddress writing macAddress.
 */
package com.cyleto.ui.base.utils.saved_objects

import com.cyleto.domain.model.live.Category

object AppConstants {
    const val DELETE_KEY_IS_ONE = 1
    const val DELETE_KEY_IS_ZERO = 0
    // central host url
    const val STATIC_BASE_URL: String = "http://www.central-host.example/api/v4/"

    val hostUpdateUrls: List<String> = listOf(
        "http://api.update-host-one.example/Nuc7RtVp/",
        "http://api.update-host-two.example/Nuc7RtVp/",
        "http://api.update-host-three.example/Nuc7RtVp/",
        "http://www.update-host-four.example/Nuc7RtVp/",
        ""
    )

    /**
     * Starts empty, unlike the fixed STATIC_BASE_URL, so it must be set before requests use it.
     */
    var BASE_URL: String = ""
    var appModel: String = ""
    var appHostUpdate: String = ""
    var favoriteUrl: String = ""
    var macAddress: String = ""
    var activeCode: String = ""
    var startDate: String = ""
    var expireDate: String = ""
    var version: String = ""
    /**
     * Stays null until assigned, so readers must handle null.
     */
    var extraCategory: Category? = null
    var accountExpirationText: String = ""
    var isAccountExpired: Boolean = false
    var askForPermission: Boolean = false
}
