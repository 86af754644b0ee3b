/*
 * Requests an API path against a stored base URL and, on each failure, asks the next host-update
 * endpoint for a replacement host, retrying until a request succeeds or every endpoint has been
 * tried. loopThroughLinks drives this loop and calls getNextHost, which decrypts the endpoint's
 * JSON reply to get a new host; createUrlQueries builds the query string that the caller passes
 * in. AppConstants.BASE_URL is shared state, and each new value is also saved to the data store so
 * later runs start from it. currentBaseUrlPosition is the index into AppConstants.hostUpdateUrls.
 */
package com.cyleto.ui.base.viewmodel

import android.os.Build
import com.cyleto.domain.Response
import com.cyleto.domain.repository.ResponseRepository
import com.cyleto.domain.utils.Result
import com.cyleto.ui.base.keys.AESDecryption
import com.cyleto.ui.base.keys.AppKeys
import com.cyleto.ui.base.preferences.AppDataStore
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import org.json.JSONObject
import timber.log.Timber

class MainViewModelHelper(private val mainRepository: ResponseRepository,
                                   private val dataStore: AppDataStore) {

    /**
     * Persists across calls and is reset to 0 only after every endpoint has failed, so a later
     * call resumes from the index where an earlier success stopped.
     */
    private var currentBaseUrlPosition = 0
    private var hostUpdateDecryptor: AESDecryption = AESDecryption(AppKeys.HOST_UPDATE_IV, AppKeys.HOST_UPDATE_KEY)


    suspend fun loopThroughLinks(
            urlQueries: String?,
            onSuccess: suspend (response: Response) -> Unit,
            onFailure: suspend (error: String) -> Unit
    ) {
        // A stored base URL always wins; the literal applies only when nothing has been stored.
        AppConstants.BASE_URL = dataStore.readBaseUrlValue() ?: "http://www.service-gateway.example/api/v4/"
        var loginResponse = mainRepository.getResponse(AppConstants.BASE_URL + urlQueries)
        while (true) {
            when (loginResponse) {
                is Result.Error -> {
                    Timber.d("Link $currentBaseUrlPosition Failed ::: ${AppConstants.hostUpdateUrls[currentBaseUrlPosition]}")
                    val errorMessage: String = loginResponse.message!!
                    // When the update endpoint returns null, BASE_URL is left unchanged and the
                    // retry below goes to the same host again.
                    getNextHost()?.let {
                        AppConstants.BASE_URL = it
                        dataStore.setBaseUrlValue(AppConstants.BASE_URL)
                    }
                    // With three update URLs, failures at positions 0, 1 and 2 raise the index to
                    // 3, which ends the loop and reports only the last error message.
                    currentBaseUrlPosition++
                    if (currentBaseUrlPosition >= AppConstants.hostUpdateUrls.size) {
                        Timber.d("Total Fail")
                        currentBaseUrlPosition = 0
                        onFailure(errorMessage)
                        break
                    } else {
                        loginResponse = mainRepository.getResponse(AppConstants.BASE_URL + urlQueries)
                    }
                }
                is Result.Success -> {
                    Timber.d("Link $currentBaseUrlPosition Succeed ::: ${AppConstants.hostUpdateUrls[currentBaseUrlPosition]}")
                    onSuccess(loginResponse.data!!)
                    break
                }
            }
        }
    }


    private suspend fun getNextHost(): String? {
        // ask the host update service for the current host
        val url = AppConstants.hostUpdateUrls[currentBaseUrlPosition] + "?app=" + AppConstants.appModel + "&version=" + AppConstants.version + "&mac_address=" + AppConstants.macAddress + "&target=zinatv"
        when (val result = mainRepository.getHostUpdate(url)) {
            is Result.Success -> {
                Timber.d("Returned Success host: " + currentBaseUrlPosition)
                // The decrypted text must be valid JSON, or the JSONObject constructor throws out
                // of this call. The host is read from the "online_tv" object.
                val jsonString = hostUpdateDecryptor.decrypt(result.data)
                val jsonObject = JSONObject(jsonString)
                val optarray = jsonObject.findObject("online_tv")
                return ("${optarray.findField("host")}")
            }
            is Result.Error -> {
                Timber.d("Returned error: " + currentBaseUrlPosition)
                return null
            }
        }
    }


    /**
     * The key is appended last so that the log line can drop it with substringBefore("&key=").
     */
    fun createUrlQueries(activationCode: String, model: String, macAddress: String, hash: String, decryptedKeyLogin: String?): String {
        var query = "?app=$model&ac=$activationCode&mc=$macAddress&model=${AppConstants.appModel}&version=${AppConstants.version}&api=${Build.VERSION.SDK_INT}&hash=${hash}"
        if (decryptedKeyLogin != null) query += "&key=$decryptedKeyLogin"
        Timber.d("Query: ${query.substringBefore("&key=")}")
        return query
    }


}
