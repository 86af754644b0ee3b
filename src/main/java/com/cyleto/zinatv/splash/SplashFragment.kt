/*
 * Shows the splash screen: it asks for storage permissions when the config requires them and turns
 * the result into commands for the activity-wide main view model. onCreate either launches the
 * permission request or sets permissionsGranted to true in the splash view model's state.
 * setupView collects that state, sending Reset when permissions are granted or an empty response
 * state when they are denied. Meanwhile it runs the splash setup coroutine. Header action events
 * shift the server time offset, close the app or reset the login.
 */
package com.cyleto.zinatv.splash

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zinatv.databinding.FragmentSplashBinding
import com.cyleto.zinatv.worker.CategorySynchronizer
import request.Action
import main.state.ResponseState
import events.SplashEvent
import app.base.BaseFragment
import screens.SplashViewModel
import actions.ActionEventListener
import download.ApkDownloaderImpl
import config.AppConfig
import app.config.ServerTime
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import app.shared.Singletons

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel>(),
    ActionEventListener {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding =
        FragmentSplashBinding::inflate
    private val viewModelLazy = viewModels<SplashViewModel>()
    override fun getViewModel(): SplashViewModel = viewModelLazy.value
    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Created as a property initializer so the launcher is registered before the fragment is
     * created. An empty result map counts as granted, because all() on no values is true.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = permissions.values.all { it }
        getViewModel().onEvent(SplashEvent.PermissionResult(granted))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppConfig.storagePermissionRequired) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
        else {
            // No storage request needed, so the permissions count as granted
            getViewModel().mutableState.value = getViewModel().mutableState.value.copy(permissionsGranted = true)
        }
        actionEventListener = this
    }

    /**
     * Lazy, so requireActivity() runs only on first access to value, which must happen while the
     * fragment is attached.
     */
    val apkDownloader = lazy {
        ApkDownloaderImpl(
            requireActivity(),
            SplashProgressCallback(this),
            SplashFailureCallback(this),
            SplashIdleCallback(this)
        )
    }

    override fun onActionEvent(event: ActionHeaderEvent) {
        when(event) {
            is ActionHeaderEvent.ChangeTime -> ServerTime.offset += event.time
            // Reload and stop requests need no handling on the splash screen.
            ActionHeaderEvent.ContentReload,
            ActionHeaderEvent.ContentStop -> {}
            ActionHeaderEvent.ExitApp -> requireActivity().finish()
            ActionHeaderEvent.RefreshLogin -> mainViewModel.onEvent(Action.Reset.instance)
        }
    }

    override fun setupView() {
        binding.macAddress.text = AppConfig.macAddress
        // Both coroutines use the view lifecycle and are suspended while the view is below
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                // A null permissionsGranted means no result yet, so neither branch runs.
                getViewModel().state.collectLatest { state ->
                    if (state.permissionsGranted == true) {
                        AppLogger.log("setup:    permissionsGranted == true")
                        mainViewModel.onEvent(Action.Reset.instance)
                    }
                    else if(state.permissionsGranted == false) {
                        mainViewModel.onEvent(Action.SetResponseState(ResponseState.Empty.INSTANCE))
                    }
                }
            }
            // Runs alongside the state collector and is not ordered after it.
            launch { SplashSetupCoroutine(this@SplashFragment).invoke(this) }
        }
    }

    fun navigateTo(direction: NavDirections) {
        // Pops the splash entry first, so pressing back after navigating does not return to the
        // splash screen.
        findNavController().popBackStack()
        findNavController().navigate(direction)
    }

    internal fun syncCategories(categories: List<*>?) {
        // Categories are synced only for this package name; every other build skips the sync.
        if (requireContext().packageName == "com.istar.onlinetv") {
            val context = requireContext()
            // Serializes at most the first 10 categories, and a null list becomes an empty JSON
            // array.
            val jsonData = Data.Builder().putString(
                "category_input_key", Singletons.gson.toJson(
                    categories?.take(10) ?: emptyList<Any>()
                )
            ).build()
            val syncWorkRequest = OneTimeWorkRequestBuilder<CategorySynchronizer>().setInputData(
                jsonData
            ).build()
            // Each call enqueues a new one-time request; earlier pending requests are not
            // replaced.
            WorkManager.getInstance(context).enqueue(syncWorkRequest)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
