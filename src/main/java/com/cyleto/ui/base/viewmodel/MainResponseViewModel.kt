/*
 * Builds hashed request URLs from device data and either the stored or the supplied credentials,
 * hands them to MainViewModelHelper, and publishes what comes back. getResponse runs the main
 * request on the IO dispatcher, moves the response state through Loading to Success or Failure,
 * caches the successful payload and its movie and series parts, then picks a splash state from it.
 * sendActivateCodeRequest returns a cold flow that makes the same kind of request for an
 * activation code and emits its own events without touching shared state. Splash state lives in a
 * separate flow that only setSplashFragmentState writes.
 */
package com.cyleto.ui.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyleto.domain.Response
import com.cyleto.domain.model.vod.movie.MovieResponse
import com.cyleto.domain.model.vod.series.SeriesResponse
import com.cyleto.domain.repository.ResponseRepository
import com.cyleto.repository.utils.DispatcherProvider
import com.cyleto.ui.base.Event
import com.cyleto.ui.base.hashing.HashGenerator
import com.cyleto.ui.base.keys.AppKeys
import com.cyleto.ui.base.preferences.AppDataStore
import com.cyleto.ui.base.state.SplashFragmentState
import com.cyleto.ui.base.utils.saved_objects.AppConstants

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import timber.log.Timber

class MainResponseViewModel @Inject constructor(
    mainRepository: ResponseRepository,
    private val dispatcher: DispatcherProvider,
    private val dataStore: AppDataStore
) :
    ViewModel() {

    /**
     * Holds Event.Empty until getResponse first runs; each call then sets Loading followed by
     * Success or Failure.
     */
    internal val _response = MutableStateFlow<Event>(Event.Empty)
    val response: StateFlow<Event> = _response

    // Last successful main response and its VOD parts
    var apiMainResponse: Response? = null
        /**
         * Written only in the success callback of getResponse, so these stay null until a first
         * success and keep the last success through later failures.
         */
        private set
    var movieResponse: MovieResponse? = null
        private set
    var seriesResponse: SeriesResponse? = null
        private set

    // --------- For SplashFragment --------- \\

    private val _splashState = MutableStateFlow<SplashFragmentState>(SplashFragmentState.EmptyState)
    /**
     * Read-only view that starts at EmptyState and changes only through setSplashFragmentState.
     */
    val splashState = _splashState.asStateFlow()

    /**
     * Both request flows use this helper to build the URL list and try it, with the same
     * repository and data store as this view model.
     */
    internal var viewModelHelper = MainViewModelHelper(mainRepository, dataStore)

    // Main API request flow
    fun getResponse() {
        viewModelScope.launch(dispatcher.io) {
            _response.value = Event.Loading 

            // Without a stored code, a fixed prefix is used instead; the same value feeds both the
            // hash and the URL queries, so they stay consistent.
            val storedConfigCode = dataStore.readActiveCodeValue() ?: "auto_code_" 
            val storedApiKeyLogin = dataStore.readApiKeyLoginValue()
            val defaultApiKey = AppKeys.API_KEY
            val deviceMacAddress = AppConstants.macAddress

            // Request hash, including the saved login key when there is one
            val securityHash = if (!storedApiKeyLogin.isNullOrEmpty()) {
                // Fields are joined with commas in a fixed order, so reordering or adding a field
                // yields a different hash.
                HashGenerator.generateMd5Hash("$defaultApiKey,$storedConfigCode,$deviceMacAddress,${AppConstants.appModel},$storedApiKeyLogin")
            } else {
                HashGenerator.generateMd5Hash("$defaultApiKey,$storedConfigCode,$deviceMacAddress,${AppConstants.appModel}")
            }

            Timber.d("Pre-saved: login key present = ${!storedApiKeyLogin.isNullOrEmpty()}")

            val apiRequestUrls = viewModelHelper.createUrlQueries(
                storedConfigCode,
                AppConstants.appModel,
                deviceMacAddress,
                securityHash,
                storedApiKeyLogin
            )

            // State is only updated inside these callbacks, one for a parsed response and one for
            // an error message.
            viewModelHelper.loopThroughLinks(
                apiRequestUrls,
                { apiResponse ->
                    // Store the successful response data
                    apiMainResponse = apiResponse
                    movieResponse = apiResponse.movie
                    seriesResponse = apiResponse.series

                    // Success is published before the splash state is derived, so response
                    // observers see the data first.
                    _response.value = Event.Success(apiResponse)

                    // Auto-check the validation status
                    checkForFragmentState(apiResponse)
                },
                { errorMessage ->
                    _response.value = Event.Failure(errorMessage)
                }
            )
        }
    }

    // Activation code request flow
    fun sendActivateCodeRequest(
        appHost: String,
        activationCode: String,
        keyLogin: String? = null
    ): Flow<Event> = flow {
        // Being a cold flow, nothing runs until it is collected, and each collection sends a fresh
        // request.
        emit(Event.Loading)

        val defaultApiKey = AppKeys.API_KEY
        val deviceMacAddress = AppConstants.macAddress

        // Unlike getResponse, the login key is hashed whenever it is non-null, even if empty, and
        // appHost takes the place of the model field.
        val securityHash = if (keyLogin != null) {
            HashGenerator.generateMd5Hash("$defaultApiKey,$activationCode,$deviceMacAddress,$appHost,$keyLogin")
        } else {
            HashGenerator.generateMd5Hash("$defaultApiKey,$activationCode,$deviceMacAddress,$appHost")
        }

        val requestUrls = viewModelHelper.createUrlQueries(
            activationCode,
            appHost,
            deviceMacAddress,
            securityHash,
            keyLogin
        )

        // Activation only succeeds when the response carries a non-empty keyLogin; otherwise its
        // message, or an empty string when null, becomes the failure.
        viewModelHelper.loopThroughLinks(
            requestUrls,
            { apiResponse ->
                if (!apiResponse.keyLogin.isNullOrEmpty()) {
                    emit(Event.Success(apiResponse))
                } else {
                    Timber.d("Update failed :: ${apiResponse.message}")
                    emit(Event.Failure(apiResponse.message.orEmpty()))
                }
            },
            { errorMessage ->
                emit(Event.Failure(errorMessage))
            }
        )
    }

    // Evaluates the API payload and determines which splash state comes next
    internal fun checkForFragmentState(responseData: Response) {
        // A newer app version is available
        if (responseData.lastVersion != null) {
            // The update check outranks every other branch, and it expects updateAppUrl to be set
            // whenever lastVersion is.
            setSplashFragmentState(
                SplashFragmentState.UpdateState(
                    responseData.updateAppUrl!!,
                    responseData.lastVersion!!
                )
            )

        // The key has been deleted
        } else if (responseData.isDeleteKey == 1) {
            setSplashFragmentState(SplashFragmentState.ExpiredState(responseData))

        // No categories and the key is not deleted: revalidate
        }
        else if (responseData.category != null && responseData.category!!.isEmpty() && responseData.isDeleteKey == 0) {
            // Example: an empty category with isDeleteKey 0 gives RevalidateState, while an empty
            // category with any other non-1 value, or a null category, matches no branch and
            // leaves the splash state unchanged.
            setSplashFragmentState(SplashFragmentState.RevalidateState(responseData))

        // Categories are available
        } else if (responseData.category != null && responseData.category!!.isNotEmpty()) {
            setSplashFragmentState(SplashFragmentState.SuccessState(responseData))
        }
    }

    /**
     * Public, so callers outside this view model can also set the splash state directly.
     */
    fun setSplashFragmentState(state: SplashFragmentState) {
        _splashState.value = state
    }

}
