/*
 * Drives the splash screen from the view model's splashState flow. Each state it receives updates
 * the screen, stores login data, starts or offers an app update, or navigates away. Collection
 * starts as soon as a SplashStateManager is constructed, because init calls observerFragmentState.
 * Successful and expired logins write to the data store and to shared objects such as
 * AppConstants, VodFilters and LivePreSavedObject, then leave the splash screen after
 * SPLASH_SCREEN_DELAY. The two update states share a captured link and version, so the install
 * button reuses what the latest UpdateState delivered.
 */
package com.cyleto.zinatv.splash

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.findNavController
import com.cyleto.domain.Response
import com.cyleto.ui.base.keys.AESDecryption
import com.cyleto.ui.base.keys.AppKeys
import com.cyleto.ui.base.preferences.AppDataStore
import com.cyleto.ui.base.state.SplashFragmentState
import com.cyleto.ui.base.utils.converter.NavigationTypeConverter
import com.cyleto.ui.base.utils.saved_objects.AppConstants
import com.cyleto.ui.base.utils.saved_objects.LivePreSavedObject
import com.cyleto.ui.base.utils.saved_objects.VodFilters
import com.cyleto.ui.base.viewmodel.MainResponseViewModel
import com.cyleto.zinatv.NavGraphDirections
import com.cyleto.zinatv.R
import com.cyleto.zinatv.databinding.FragmentSplashBinding
import com.cyleto.zinatv.splash.download.ApkDownloaderInstance
import com.cyleto.zinatv.splash.utils.getOnClickListener
import com.cyleto.zinatv.splash.utils.handleStateChange
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Owns no flow of its own; it only reacts to viewModel.splashState, and every coroutine and
 * navigation it starts runs in the supplied lifecycleScope.
 */
class SplashStateManager(
    private val binding: FragmentSplashBinding,
    private val viewModel: MainResponseViewModel,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val dataStore: AppDataStore
) {

    companion object{
        /**
         * Milliseconds to wait before leaving the splash screen. With 1000, the next fragment
         * opens about one second after a success or expiry state is handled.
         */
        const val SPLASH_SCREEN_DELAY = 1000L
    }

    /**
     * Replaced by a new downloader on each startDownloadingUpdate call, so it only references the
     * latest one.
     */
    private var apkDownloader: ApkDownloaderInstance? = null

    /**
     * Built once per manager from the fixed login IV and key. The success and revalidate branches
     * use it to turn the response's keyLogin into the API key that gets stored.
     */
    val decryptor : AESDecryption = AESDecryption(AppKeys.LOGIN_IV, AppKeys.LOGIN_KEY)

    init {
        // Runs in init, so states are handled from the moment the manager exists, with no separate
        // start call.
        observerFragmentState()
    }

    /**
     * Function to handle the state of the splash screen
     */
    private fun observerFragmentState() {
        val contextInstance = binding.root.context
        // These locals are captured by the collector lambda. They carry the update link and
        // version from an UpdateState to a later UpdateInstallationState, whose button click reads
        // them.
        var updateProgressUrl = ""
        var lastVersion = ""

        // launchWhenCreated keeps the collection suspended while the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            viewModel.splashState.collect {state ->
                Timber.d("state man: $state")
                when (state) {
                    is SplashFragmentState.SuccessState -> {
                        // State when login was successful
                        handleStateChange(
                            binding,
                            View.VISIBLE,
                            View.GONE,
                            contextInstance.getString(R.string.loading_data)
                        )

                        // Get the API key and active code from the response data
                        val apiCodeTemp = state.response.userCode!!
                        // Both userCode and keyLogin must be present; a null in either throws
                        // through !! inside the collecting coroutine.
                        val rawKey = state.response.keyLogin!!
                        val apiKeyTemp = decryptor.decrypt(rawKey)

                        // Set active code in AppDataStore
                        dataStore.setActiveCodeValue(apiCodeTemp)
                        dataStore.setApiKeyLoginValue(apiKeyTemp)
                        AppConstants.accountExpired = false
                        // A success clears the expired flag that sendToAccountFragment sets, and
                        // keeps the response message as the expiration text.
                        AppConstants.accountExpirationText = state.response.message.toString()

                        Timber.d("Now-saved: $apiCodeTemp")

                        // Navigation is launched with a delay, so the next line has already filled
                        // the shared objects when the categories fragment opens about 1000 ms
                        // later.
                        navigateToCategories(state)

                        handlePreSavedObjectValuesFromResponse(state.response)
                    }

                    is SplashFragmentState.UpdateState -> {
                        // State when app update is available
                        handleStateChange(
                            binding,
                            View.VISIBLE,
                            View.GONE,
                            contextInstance.getString(R.string.downloading_update)
                        )

                        // Keep the update link and version for a later install request
                        updateProgressUrl = state.updateLink
                        lastVersion = state.lastVersion

                        // Start downloading the app update
                        if (AppConstants.askForPermission)
                            // The download starts at once only when AppConstants.askForPermission
                            // is true; otherwise the link and version are only kept for the
                            // install button.
                            startDownloadingUpdate(updateProgressUrl, lastVersion)
                    }

                    is SplashFragmentState.FailureState -> {
                        // State when login failed
                        handleStateChange(
                            binding,
                            View.GONE,
                            View.GONE,
                            contextInstance.getString(R.string.failed_to_load_data)
                        )
                    }

                    is SplashFragmentState.PermissionDeniedState -> {
                        // State when permission to install app update is denied
                        handleStateChange(
                            binding,
                            View.GONE,
                            View.VISIBLE,
                            contextInstance.getString(R.string.enable_permission)
                        )
                        // Focus moves to the root before the permission button gets its listener
                        // from getOnClickListener.
                        binding.root.requestFocus()

                        // Set the click listener for the button
                        binding.button.setOnClickListener(getOnClickListener(contextInstance))

                        Timber.d("on per Ask for permission")
                    }

                    is SplashFragmentState.UpdateInstallationState -> {
                        binding.button.apply {
                            requestFocus()
                            text = contextInstance.getString(R.string.install_app)
                            setOnClickListener {
                                // The captured link and version are read at click time, so the
                                // button uses the values from the most recent UpdateState.
                                startDownloadingUpdate(updateProgressUrl, lastVersion)
                            }
                        }
                        // State when update is ready to be installed
                        handleStateChange(
                            binding,
                            View.GONE,
                            View.VISIBLE,
                            contextInstance.getString(R.string.install_version)
                        )
                    }

                    is SplashFragmentState.RevalidateState -> {
                        // State when user data needs to be revalidated
                        val activeCode = state.response.userCode!!
                        val rawKey = state.response.keyLogin!!
                        val apiKey = decryptor.decrypt(rawKey)

                        Timber.d("Revalidate-saved: $activeCode")
                        dataStore.setActiveCodeValue(activeCode)
                        dataStore.setApiKeyLoginValue(apiKey)
                        // Both values are written before getResponse_2 is called, because the
                        // setters run in order inside this coroutine.
                        viewModel.getResponse_2()
                    }

                    is SplashFragmentState.ExpiredState -> {
                        // Stored values are cleared first, and sendToAccountFragment then marks
                        // the account as expired before opening the account screen.
                        dataStore.clearDataStoreValues()
                        sendToAccountFragment(state.response)
                    }
                }
            }
        }
    }

    /**
     * Copies optional response fields into shared objects. A field is written only when it is
     * non-null, so a null keeps whatever value was there before.
     */
    private fun handlePreSavedObjectValuesFromResponse(responseData: Response) {
        //Add-Ons
        responseData.vodLanguageFilter?.let {
            // addAll appends to what the filter already holds and nothing here clears it, so each
            // success adds its entries again.
            VodFilters.vodLanguageFilter.addAll(it)
        }
        responseData.vodGenreFilter?.let {
            VodFilters.vodGenreFilter.addAll(it)
        }
        responseData.recordTime?.let {
            LivePreSavedObject.recordTime = it
        }
        responseData.getTime?.let {
            LivePreSavedObject.timeGetterUrl = it
        }
        responseData.userCode?.let {
            AppConstants.activeCode = it
        }

        //Pre-saved-account-details
        responseData.startDate?.let {
            AppConstants.startDate = it
        }
        responseData.expireDate?.let {
            AppConstants.expireDate = it
        }
        responseData.favoriteUrl?.let {
            AppConstants.favoriteUrl = it
        }
        //extra-category
        responseData.extra?.let {
            AppConstants.extraCategory = it
        }
    }

    private fun sendToAccountFragment(response: Response) {
        AppConstants.accountExpired = true
        AppConstants.accountExpirationText = response.message.toString()
        lifecycleScope.launch {
            // Same one-second wait as the success path, which keeps the splash screen visible
            // before the account screen opens.
            delay(SPLASH_SCREEN_DELAY)
            // Navigate to the Account fragment
            val accountDirections = NavGraphDirections.actionGlobalAccountFragment()
            binding.root.apply {
                // Popping the current destination first removes the splash screen from the back
                // stack, so going back does not return to it.
                findNavController().popBackStack()
                findNavController().navigate(accountDirections)
            }
        }
    }

    private fun navigateToCategories(state: SplashFragmentState.SuccessState) {
        // The whole response is serialized to JSON and passed as the argument of the global live
        // action.
        val json = NavigationTypeConverter.responseToJson(state.response)
        // On success, Navigate to the Categories fragment with the response data
        val directions = NavGraphDirections.actionGlobalLiveFragment(json)

        lifecycleScope.launch {
            delay(SPLASH_SCREEN_DELAY)
            // Navigate to the Categories fragment
            binding.root.apply {
                // As on the account path, the splash screen is popped before navigating, so it is
                // not left on the back stack.
                findNavController().popBackStack()
                findNavController().navigate(directions)
            }
        }
    }

    private fun startDownloadingUpdate(updateLink: String, lastVersion: String) {
        // Creates a downloader bound to this binding and view model, starts the download with the
        // given link and version, and keeps the instance in apkDownloader.
        apkDownloader = ApkDownloaderInstance(binding, viewModel).also { it.download(updateLink, lastVersion) }
    }
}
