/*
 * Sends a signed activation request to a remote source and turns the reply into UI state and
 * process-wide settings. getResponse joins device, code, secret, app and phone fields with commas,
 * hashes the result with MD5, and builds a query through MainViewModelHelper. It then passes that
 * query to loopThroughLinks, whose success callback picks an update, status-1, empty-category or
 * non-empty-category branch. Each branch writes _state and shared objects such as AppConfig,
 * ServerTime and ChannelLists. sendActivateCodeRequest follows the same signing path but reports
 * progress as a cold Flow of LoadState, and onEvent maps Action values onto getResponse or direct
 * state copies.
 */
package com.cyleto.ui.viewmodels.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import channels.ChannelLists
import com.cyleto.ui.base.hashing.HashGenerator
import config.AppConfig
import constants.CryptoKeys
import app.config.ServerTime
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import app.main.coroutines.ResendRequestCoroutine
import app.main.coroutines.SetResponseStateCoroutine
import app.main.coroutines.SetResponseStateDetailsCoroutine
import app.main.coroutines.SetResponseStateRequestCoroutine
import app.datastore.AppDataStore
import app.decryptor.DecryptorConstantsKt.getDecryptor
import app.repository.AppDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.state.LoadState
import logging.AppLogger
import app.viewmodel.mainhelper.MainViewModelHelper
import app.model.ResendRequest
import app.text.TextHolder
import app.remote.RemoteSource
import request.Action
import main.state.MainViewModelState
import main.state.copy
import main.state.ResponseState
import java.util.TimeZone

class MainViewModel(
    private val repository: RemoteSource,
    private val dispatcher: AppDispatchers,
    val dataStore: AppDataStore,
    val keyLoginPrefs: TextHolder
) : ViewModel() {

    /**
     * Holds the running getResponse coroutine so that a new call can cancel the earlier one; only
     * getResponse assigns it.
     */
    private var searchJob: Job? = null

    /**
     * Every write here replaces the whole MainViewModelState through copy on the current value, so
     * each update keeps the fields it does not name.
     */
    private val _state = MutableStateFlow(MainViewModelState())
    /**
     * Refers to the same MutableStateFlow object as _state, so collectors see every write made in
     * this class.
     */
    val uiState = _state
    /**
     * Built from the same repository and dataStore; both request methods use it to build the query
     * string and run the link loop.
     */
    private var responseRepository: MainViewModelHelper =
        MainViewModelHelper(repository, dataStore)

    /**
     * Uses the "auto_code_" literal when code is null and an empty string when codeText is null.
     * It raises both the movie and series request flags, then stores the code in dataStore and
     * codeText in keyLoginPrefs.
     */
    suspend fun activateAndSave(response: ResendRequest) {
        val activationCode = response.code ?: "auto_code_"
        val phoneNumber = response.codeText.orEmpty()

        _state.value = _state.value.copy( shouldSendMoviesRequest  = true,
            shouldSendSeriesRequest = true)
        dataStore.setActiveCode(activationCode)
        keyLoginPrefs.text=phoneNumber

    }

    /**
     * Resets responseState to Idle, cancels any earlier run, then waits a fixed 2500 ms on the io
     * dispatcher before building and sending the request. onSuccess and onFailure are called from
     * the loop callbacks only after _state has been updated.
     */
    fun getResponse(onSuccess: () -> Unit, onFailure: () -> Unit) {
        _state.value = _state.value.copy(
            responseState = ResponseState.Idle.INSTANCE
        )
        // Because of the cancel, several calls made within the 2.5 s wait result in one request,
        // and only the last call's callbacks run.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(dispatcher.io) {  val testDelay = 2500L
            delay(testDelay)

            // Idle is written again after the delay, replacing any responseState set through
            // onEvent during the wait.
            _state.value = _state.value.copy(
                responseState = ResponseState.Idle.INSTANCE
            )
            // Uses the same "auto_code_" fallback as activateAndSave, so a request is still sent
            // when no code is stored.
            val activationCode = dataStore.getActiveCode() ?: "auto_code_"
            val userPhone = keyLoginPrefs.text
            // The phone stored in keyLoginPrefs is decrypted before use and joins the payload only
            // when the decrypted text is non-empty.
            val decryptedPhone = getDecryptor().decrypt(userPhone)
            val deviceId = getDecryptor().decrypt(CryptoKeys.encryptedDeviceId)
            val apiSecret = AppConfig.appSecret
            // Comma-separated request fields that get hashed for the request signature
            val payload = buildString {
                append(deviceId)
                append(',')
                append(activationCode)
                append(',')
                append(apiSecret)
                append(',')
                append(AppConfig.appId)
                // Example: with no phone the payload has four fields, deviceId,code,secret,appId;
                // with a phone it has five, which changes the hash.
                if (decryptedPhone.isNotEmpty()) {
                    append(',')
                    append(decryptedPhone)
                }
            }
            val requestHash = HashGenerator.generateMd5Hash(payload)

            val url = responseRepository.buildQueryString(
                code = activationCode,
                appId = AppConfig.appId,
                appSecret = apiSecret,
                hashedRequest = requestHash,
                decryptedKeyPhone = decryptedPhone
            )

            AppLogger.log("getResponse: $url")

            // On success, details and series replace the stored movie and series responses only
            // when they are non-null; otherwise the earlier values are kept.
            responseRepository.loopThroughLinks(
                urlRaw = url,
                onSuccessLoop = { response ->
                    val movieDetails =
                        response.details ?: _state.value.movieResponse
                    val seriesDetails =
                        response.series ?: _state.value.seriesResponse
                    _state.value = _state.value.copy(
                        mainResponse = response,
                        movieResponse = movieDetails,
                        seriesResponse = seriesDetails,
                    )

                    val latestVersion = response.lastVersion
                    if (latestVersion != null) {
                        // A non-null lastVersion wins: UpdateAvailable is set, status is not
                        // checked and no settings are applied. updateLink must be non-null in this
                        // case.
                        _state.value = _state.value.copy(
                            responseState = ResponseState.UpdateAvailable(
                                response.updateLink!!,
                                latestVersion
                            )
                        )
                    } else {
                        when (response.status) {
                            // Status 1 sets Loading, marks both the cached and inactive flags
                            // true, applies settings, and launches SetResponseStateCoroutine
                            // without waiting for it.
                            1 -> {
                                _state.value = _state.value.copy(mainResponse = response ,
                                    responseState = ResponseState.Loading.INSTANCE)
                                AppConfig.hasCachedResponse = true
                                AppConfig.inactive = true
                                applyResponseSettings(response)
                                viewModelScope.launch(dispatcher.io) {
                                    SetResponseStateCoroutine(this@MainViewModel)
                                }
                            }
                            else -> {
                                // Only status 0 with an empty (not null) category list gets here.
                                // SetResponseStateRequestCoroutine then runs to completion inside
                                // the callback, and both code and codeText must be non-null. Any
                                // other status with null or empty categories changes only the
                                // response fields set above.
                                if (response.categories?.isEmpty() == true && response.status == 0) {
                                    response.code!!.let {
                                        response.codeText!!.let { it1 ->
                                            runBlocking {
                                                SetResponseStateRequestCoroutine(
                                                    this@MainViewModel,
                                                    it,
                                                    it1,
                                                    response
                                                )
                                            }
                                        }
                                    }
                                } else if (response.categories?.isNotEmpty() == true) {
                                    // Offset between the server's UTC time and the local clock, in seconds
                                    ServerTime.offset = 0
                                    // Changes the default time zone for the whole process, not
                                    // just this class.
                                    TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
                                    // The offset was just reset to 0, so this value is plain local
                                    // epoch seconds.
                                    val utcTimeCurrentSetting = System.currentTimeMillis() / 1000 +
                                            ServerTime.offset
                                    val utcTimeCheck = response.serverTime ?: 0L
                                    // Example: server time 1000 and local time 990 give an offset
                                    // of 10. A missing serverTime counts as 0, which makes the
                                    // offset negative. applyResponseSettings below replaces the
                                    // offset again if serverOffset is present.
                                    ServerTime.offset =
                                        utcTimeCheck - utcTimeCurrentSetting
                                    AppLogger.log(
                                        "setResponseState: UTCTime :: Server:" +
                                                " $utcTimeCheck :::: Local: $utcTimeCurrentSetting ::: Difference: ${ServerTime.offset}"
                                    )

                                    // The details coroutine is launched without being awaited, so
                                    // the Success state below is usually set before it finishes.
                                    response.code!!.let {
                                        response.codeText!!.let { it1 ->
                                            viewModelScope.launch(dispatcher.io) {
                                                SetResponseStateDetailsCoroutine(
                                                    this@MainViewModel,
                                                    it,
                                                    it1,
                                                    response
                                                )
                                            }
                                        }
                                    }
                                    _state.value = _state.value.copy(
                                        mainResponse = response ,
                                        responseState = ResponseState.Success(
                                            response
                                        )
                                    )
                                    applyResponseSettings(response)
                                    // Clears both flags, the opposite of what the status-1 branch
                                    // sets.
                                    AppConfig.hasCachedResponse = false
                                    AppConfig.inactive = false
                                }
                            }
                        }
                    }
                    onSuccess()
                    AppLogger.log("getResponse: Success")
                },
                onFailureLoop = { error ->
                    _state.value = _state.value.copy(
                        responseState = ResponseState.Failure(error)
                    )
                    onFailure()
                    AppLogger.log("getResponse: Failure: $error")
                }

            )
        }

    }

    /**
     * Favorites and history are appended, not replaced, skipping entries already present;
     * only non-null fields overwrite the global config.
     */
    private fun applyResponseSettings(response: ResendRequest) {
        response.favorites?.let { ChannelLists.favorites.addAll(it.filterNot { f -> f in ChannelLists.favorites }) }
        response.history?.let { ChannelLists.history.addAll(it.filterNot { h -> h in ChannelLists.history }) }
        // A serverOffset sent by the server replaces the offset worked out from serverTime.
        response.serverOffset?.let { ServerTime.offset = it }
        // One message field fills both message and updateMessage, and code below likewise fills
        // both code and activeCode.
        response.message?.let { AppConfig.message = it }
        response.message?.let { AppConfig.updateMessage = it }
        response.code?.let { AppConfig.code = it }
        response.code?.let { AppConfig.activeCode = it }
        response.startDate?.let { AppConfig.startDate = it }
        response.expireDate?.let { AppConfig.expireDate = it }
        response.licenseKey?.let { AppConfig.licenseKey = it }
        response.deviceId?.let { AppConfig.deviceId = it }
        response.theme?.let { AppConfig.theme = it }
        response.serverInfo?.let { AppConfig.serverInfo = it.info }
        response.details?.url?.let { AppConfig.detailsUrl = it }
        response.getTime?.let { ServerTime.timeUrl = it }
        response.favoriteUrl?.let { AppConstants.favoriteUrl = it }
        // Copied on every call, even when the response carries no settings.
        AppConstants.macAddress = AppConfig.macAddress
    }

    /**
     * Reset and GetResponseWithCallbacks both go through getResponse, so they also cancel any
     * pending run and wait 2.5 s. Action kinds not listed here are ignored.
     */
    fun onEvent(action: Action) {
        when (action) {
            is Action.Reset -> {
                getResponse(
                    onSuccess = {},
                    onFailure = {}
                )
            }

            is Action.GetResponseWithCallbacks -> {
                getResponse(
                    onSuccess = action.onSuccess,
                    onFailure = action.onFailure
                )
            }

            is Action.SetResponseState -> {
                _state.value = _state.value.copy(
                    responseState = action.responseState
                )
            }

            is Action.SetShouldSendMovieRequest -> {
                _state.value = _state.value.copy(
                    shouldSendMoviesRequest = action.shouldSendMovieRequest
                )
            }

            is Action.SetShouldSendSeriesRequest -> {
                _state.value = _state.value.copy(
                    shouldSendSeriesRequest = action.shouldSendSeriesRequest
                )
            }

            else -> Unit
        }
    }

    /**
     * Same as Action.Reset: it runs getResponse with empty callbacks.
     */
    fun refreshDefaultResponse() {
        getResponse(
            onSuccess = {},
            onFailure = {}
        )
    }

    /**
     * The flow is cold, so nothing happens until it is collected. It emits Loading first, then
     * Idle or Error from the loop callbacks.
     */
    fun sendActivateCodeRequest(
        appHost: String,
        activationCode: String,
        userPhone: String?
    ): Flow<LoadState> = flow {
        emit(LoadState.Loading.INSTANCE)
        val deviceId = getDecryptor().decrypt(CryptoKeys.encryptedDeviceId)
        val secret = AppConfig.appSecret
        // The phone field is added whenever userPhone is non-null, even if the decrypted text is
        // empty, whereas getResponse tests the decrypted value instead.
        val decryptedKeyPhone = getDecryptor().decrypt(userPhone)
        val payload = buildString {
            append(deviceId)
            append(',')
            append(activationCode)
            append(',')
            append(secret)
            append(',')
            // Here appHost takes the place of AppConfig.appId, both in the hashed payload and as
            // the appId query field.
            append(appHost)
            if (userPhone != null) {
                append(',')
                append(decryptedKeyPhone)
            }
        }
        val securedRequest = HashGenerator.generateMd5Hash(payload)

        val url = responseRepository.buildQueryString(
            code = activationCode,
            appId = appHost,
            appSecret = secret,
            hashedRequest = securedRequest,
            decryptedKeyPhone = decryptedKeyPhone
        )

        responseRepository.loopThroughLinks(
            urlRaw = url,
            onSuccessLoop = { response ->
                if (!response.codeText.isNullOrEmpty()) {
                    // ResendRequestCoroutine runs to completion before Idle is emitted, so
                    // collectors see Idle only after it has finished.
                    runBlocking {
                        ResendRequestCoroutine(this@MainViewModel, response)
                    }
                    emit(LoadState.Idle())
                } else {
                    // When codeText is null or empty, message must be non-null and becomes the
                    // error text.
                    emit(LoadState.Error(response.message!!))
                }
            },
            onFailureLoop = { error ->
                emit(LoadState.Error(error))
            }
        )
    }

}
