/*
 * Builds the URL for a favorite operation and signs it with an MD5 hash of the comma-joined API
 * key, MAC address, platform, favorite type, operation and content id.
 */
package com.cyleto.ui.base.utils.favorite

import com.cyleto.domain.model.FavoriteType
import com.cyleto.ui.base.hashing.HashGenerator
import com.cyleto.ui.base.keys.AppKeys
import com.cyleto.ui.base.utils.saved_objects.AppConstants

fun generateFavoriteOperationUrl(
    favoriteType: FavoriteType,
    favoriteOperation: String,
    contentID: String
): String {

    val hashString =
        "${AppKeys.API_KEY},${AppConstants.macAddress},android_api,${favoriteType.value},$favoriteOperation,$contentID"
    val hash = HashGenerator.generateMd5Hash(hashString)

    // The operation is appended right after the base URL, before the query string.
    return "${AppConstants.favoriteUrl}$favoriteOperation?platform=android_api&app=${favoriteType.value}&contentID=${contentID}&macAddress=${AppConstants.macAddress}&hash=${hash}"
}
