/*
 * Builds request query strings and walks a list of update endpoints to recover a working API host.
 * loopThroughLinks requests the stored base URL, and on each failure asks getNextHost for a
 * replacement, saves it to the data store and AppConfig.currentHost, then retries. Both methods
 * share linkIndex: it picks which update URL getNextHost queries, and it goes back to zero once
 * the loop ends either way.
 */
package app.viewmodel.mainhelper

import android.net.Uri
import android.os.Build
import com.cyleto.ui.base.keys.AESDecryption
import com.cyleto.ui.base.keys.AppKeys
import config.AppConfig
import app.datastore.AppDataStore
import json.JsonUtils
import logging.AppLogger
import app.model.ResendRequest
import com.cyleto.data.result.ApiResult
import org.json.JSONObject
import app.remote.RemoteSource

class MainViewModelHelper(private val mainRepository: RemoteSource, private val dataStore: AppDataStore) {
    // Fields
    private var linkIndex = 0
    /**
     * Created on first use, so the key material is read only when a host update is actually
     * decoded.
     */
    private val decryptor by lazy { AESDecryption(AppKeys.HOST_UPDATE_IV, AppKeys.HOST_UPDATE_KEY) }

    fun buildQueryString(
        code: String,
        appId: String,
        appSecret: String,
        hashedRequest: String,
        decryptedKeyPhone: String?
    ): String {
        // Starts from an empty Uri, so toString yields only the encoded query part, for example
        // "?app=...&ac=...". The caller appends it to a path.
        val builder: Uri.Builder = Uri.EMPTY.buildUpon()
            .appendQueryParameter("app", appId)
            .appendQueryParameter("ac", code)
            .appendQueryParameter("mc", appSecret)
            .appendQueryParameter("model", AppConfig.model)
            .appendQueryParameter("version", AppConfig.version)
            .appendQueryParameter("device", Build.MODEL.replace(" ", ""))
            .appendQueryParameter("api", Build.VERSION.SDK_INT.toString())
            .appendQueryParameter("hash", hashedRequest)
        // The key parameter is added only for a non-empty value, so null and "" give the same
        // query.
        if (decryptedKeyPhone != null && decryptedKeyPhone.isNotEmpty()) {
            builder.appendQueryParameter("key", decryptedKeyPhone)
        }
        builder.build()
        AppLogger.log("createUrlQueries: $builder")
        return builder.toString()
    }

    suspend fun getNextHost(): String? {
        // The update hosts are a setting; with fewer hosts than attempts there is no next host.
        val endpoint = Uri.parse(AppConfig.hostUpdateUrls.getOrNull(linkIndex) ?: return null)
            .buildUpon()
            .appendQueryParameter("app", AppConfig.model)
            .appendQueryParameter("version", AppConfig.version)
            .appendQueryParameter("mac_address", AppConfig.macAddress)
            .appendQueryParameter("target", "zinatv")
            .build()
            .toString()

        // Any non-Success result, a decryption or JSON error, or a missing "host" entry all give
        // null. The caller then keeps its previous host.
        return when (val result = mainRepository.getHostUpdate(endpoint)) {
            is ApiResult.Success -> {
                try {
                    val decrypted = decryptor.decrypt(result.data)
                    val json = JsonUtils.normalize(JSONObject(decrypted))
                    // A missing "host" entry is treated as no host
                    val host = try {
                        json.get("host")
                    } catch (e: Exception) {
                        null
                    }
                    host?.toString()
                } catch (e: Exception) {
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Reports through exactly one callback per call: onSuccessLoop with the first successful
     * response, or onFailureLoop with the last failure message.
     */
    suspend fun loopThroughLinks(
        urlRaw: String,
        onSuccessLoop: suspend (ResendRequest) -> Unit,
        onFailureLoop: suspend (String) -> Unit
    ) {
        // The saved base URL takes precedence over the built-in default, so a host found in an
        // earlier run is tried first.
        AppConfig.currentHost = dataStore.getBaseUrl() ?: "http://www.service-host.example/api/v4/"
        var storedHost = AppConfig.currentHost
        AppLogger.log("loopThroughLinks: ${AppConfig.currentHost} ::: $linkIndex")
        var endpoint = storedHost + urlRaw
        var result = mainRepository.getResponse(endpoint)
        var errorMessage: String

        while (true) {
            AppLogger.log("loopThroughLinks: $endpoint :: $linkIndex")
            when (result) {
                is ApiResult.Success -> {
                    // Resetting here means the next call starts again from the first update URL.
                    linkIndex = 0
                    onSuccessLoop(result.data!!)
                    return
                }
                is ApiResult.Failure -> {
                    errorMessage = result.message!!
                    val initResponse = getNextHost()
                    if (initResponse != null) {
                        AppConfig.currentHost = initResponse
                        dataStore.setBaseUrl(AppConfig.currentHost)
                        storedHost = AppConfig.currentHost
                    }
                    // With two update URLs, the first failure queries URL 0 and retries, and a
                    // second failure queries URL 1. linkIndex then reaches 2 and the loop exits
                    // without a third request, though that last host is already saved. With no
                    // update URLs, the first failure exits at once.
                    linkIndex++
                    if (linkIndex >= AppConfig.hostUpdateUrls.size) break
                    endpoint = storedHost + urlRaw
                    result = mainRepository.getResponse(endpoint)
                }
            }
        }
        // Reset so a later call again walks all update URLs.
        linkIndex = 0
        onFailureLoop(errorMessage)
    }
}
