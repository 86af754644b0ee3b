package app.viewmodel.mainhelper

import android.net.Uri
import android.os.Build
import com.cyleto.common.security.decryption.AESDecryption
import config.AppConfig
import crypto.CryptoKeys
import app.datastore.AppDataStore
import json.JsonUtils
import logging.AppLogger
import model.ResendRequest
import network.ApiResult
import org.json.JSONObject
import app.remote.RemoteSource

class MainViewModelHelper(private val mainRepository: RemoteSource, private val dataStore: AppDataStore) {
    // Fields
    private var linkIndex = 0
    private var decryptor = AESDecryption(CryptoKeys.key, CryptoKeys.iv)

    fun buildQueryString(
        activationCode: String,
        model: String,
        macAddress: String,
        hash: String,
        key: String?
    ): String {
        val builder: Uri.Builder = Uri.EMPTY.buildUpon()
            .appendQueryParameter("app", model)
            .appendQueryParameter("ac", activationCode)
            .appendQueryParameter("mc", macAddress)
            .appendQueryParameter("model", AppConfig.model)
            .appendQueryParameter("version", AppConfig.version)
            .appendQueryParameter("device", Build.MODEL.replace(" ", ""))
            .appendQueryParameter("api", Build.VERSION.SDK_INT.toString())
            .appendQueryParameter("hash", hash)
        if (key != null && key.isNotEmpty()) {
            builder.appendQueryParameter("key", key)
        }
        builder.build()
        AppLogger.log("createUrlQueries: $builder")
        return builder.toString()
    }

    suspend fun getNextHost(): String? {
        val endpoint = Uri.parse(AppConfig.hostUpdateUrls[linkIndex])
            .buildUpon()
            .appendQueryParameter("app", AppConfig.model)
            .appendQueryParameter("version", AppConfig.version)
            .appendQueryParameter("mac_address", AppConfig.macAddress)
            .appendQueryParameter("target", "zinatv")
            .build()
            .toString()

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

    suspend fun loopThroughLinks(
        query: String,
        onError: suspend (ResendRequest) -> Unit,
        resend: suspend (String) -> Unit
    ) {
        AppConfig.currentHost = dataStore.getBaseUrl() ?: "http://www.service-host.example/api/v4/"
        var storedHost = AppConfig.currentHost
        AppLogger.log("loopThroughLinks: ${AppConfig.currentHost} ::: $linkIndex")
        var endpoint = storedHost + query
        var result = mainRepository.getResponse(endpoint)
        var errorMessage: String

        while (true) {
            AppLogger.log("loopThroughLinks: $endpoint :: $linkIndex")
            when (result) {
                is ApiResult.Success -> {
                    onError(result.data!!)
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
                    linkIndex++
                    if (linkIndex >= AppConfig.hostUpdateUrls.size) break
                    endpoint = storedHost + query
                    result = mainRepository.getResponse(endpoint)
                }
            }
        }
        linkIndex = 0
        resend(errorMessage)
    }
}
