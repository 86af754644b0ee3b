package com.cyleto.zinatv.splash

import android.Manifest
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.istar.onlinetv.R
import com.cyleto.zinatv.worker.MediaSynchronizer
import constants.AppConstants
import kotlinx.coroutines.delay
import logging.AppLogger
import app.model.Category
import main.state.MainViewModelState
import main.state.ResponseState
import download.ApkDownloaderImpl

internal class SplashNavigationCoroutine(private val fragment: SplashFragment) : suspend (MainViewModelState) -> Unit {

    override suspend fun invoke(state: MainViewModelState) {
        when (state.responseState) {

            is ResponseState.Idle -> {

                fragment.binding.button.visibility = View.GONE
                fragment.binding.progress.isVisible = true
                fragment.binding.text.isVisible = true
                // Idle shows the progress bar and loading text and hides any button left from an
                // earlier state.
                fragment.binding.text.text = fragment.requireContext().getText(R.string.loading_data)
            }

            is ResponseState.Loading -> {
                // Loading starts sync with an empty category list, waits one second, then replaces
                // the splash with the account screen.
                sync(emptyList())
                delay(1000L)
                // Popping the current destination first keeps back from the account screen from
                // returning here.
                fragment.findNavController().popBackStack()
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_accountFragment))
            }

            is ResponseState.Retry -> {

                // Retry swaps the progress bar for an install button that takes focus, so a remote
                // can press it at once.
                fragment.binding.progress.visibility = View.GONE
                fragment.binding.text.isVisible = true
                fragment.binding.text.text = fragment.requireContext().getText(R.string.install_version)
                fragment.binding.button.isVisible = true
                fragment.binding.button.text = fragment.requireContext().getText(R.string.install_app)
                fragment.binding.button.setIconResource(R.drawable.ic_install)
                fragment.binding.button.requestFocus()
                // The click acts on this Retry state: it installs the downloaded file when the main
                // response carries an update.
                fragment.binding.button.setOnClickListener {
                    if (state.mainResponse.update != null) {
                        val apkDownloader = fragment.apkDownloader.value
                        apkDownloader.progressWidget.handle(apkDownloader.getApkFile(ApkDownloaderImpl.apkPath))
                    }
                }
            }

            is ResponseState.UpdateAvailable -> {
                // Each UpdateAvailable state starts a download of its link and version; the bar is
                // made determinate and reset to 0 so reported progress starts from empty.
                fragment.apkDownloader.value.download(state.responseState.updateLink, state.responseState.lastVersion)
                fragment.binding.button.visibility = View.GONE
                fragment.binding.progress.isVisible = true
                fragment.binding.progress.isIndeterminate = false
                fragment.binding.progress.invalidate()
                fragment.binding.progress.progress = 0
                fragment.binding.text.isVisible = true
                fragment.binding.text.text = fragment.requireContext().getText(R.string.downloading_update)
            }

            is ResponseState.Failure -> {

                // Failure navigates to the failure screen without popping first, unlike loading
                // and success.
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_splashFragment_to_failureFragment))

            }

            is ResponseState.Success -> {

                // Success passes the response's categories, which may be null, to sync before
                // choosing a destination.
                sync(state.mainResponse.categories)

                AppLogger.log("setup: ")
                // Each branch below sets request or startDirection; navigateTo reads
                // startDirection only when request is null, which in each branch means it was
                // assigned.
                lateinit var startDirection: NavDirections
                var request: NavDeepLinkRequest? = null
                // A missing extra or unknown value falls to else and opens the live screen.
                when (fragment.requireActivity().intent.getStringExtra("zina_and_launcher_shared_data_id")) {
                    "live" -> startDirection = ActionOnlyNavDirections(R.id.action_global_liveFragment)
                    "movies" -> startDirection = ActionOnlyNavDirections(R.id.action_global_movieFragment)
                    "kids" -> {
                        // Used when genreFilters is null or has no entry named Animation;
                        // otherwise that entry's id becomes the genre, e.g. id 7 gives genre=7 on
                        // the movies URL.
                        val animationGenreId = "0"
                        val animation = state.mainResponse.genreFilters?.find { it.name == "Animation" }
                        val allMovieUrl = Uri.parse(AppConstants.moviesUrl).buildUpon().appendQueryParameter("genre", animation?.id ?: animationGenreId).build().toString()
                        // The whole movies URL is percent-encoded so it travels as one path
                        // segment of the deep link.
                        request = NavDeepLinkRequest.Builder.fromUri(Uri.parse("zina://all_movies/${Uri.encode(allMovieUrl)}")).build()
                    }

                    "sport" -> {
                        val allChannelUrl = Uri.parse(AppConstants.channelsUrl).buildUpon().appendQueryParameter("type", "Sport").build().toString()
                        request = NavDeepLinkRequest.Builder.fromUri(Uri.parse("zina://channels/Sport/${Uri.encode(allChannelUrl)}/-1/true")).build()
                    }

                    "series" -> startDirection = ActionOnlyNavDirections(R.id.action_global_seriesFragment)
                    "osn" -> {
                        val allChannelUrl = Uri.parse(AppConstants.channelsUrl).buildUpon().appendQueryParameter("type", "OSN").build().toString()
                        request = NavDeepLinkRequest.Builder.fromUri(Uri.parse("zina://channels/OSN/${Uri.encode(allChannelUrl)}/-1/true")).build()
                    }

                    "arabic" -> {
                        // Looks up the category with id 2 and encodes its download value into the
                        // link; when it is absent the user gets a toast and the live screen.
                        val category = state.mainResponse.categories?.find { it.id == 2 }
                        if (category != null) request = NavDeepLinkRequest.Builder.fromUri(
                            Uri.parse("zina://channels/Arabic/${Uri.encode(category.download)}/-1/true")
                        ).build()
                        else {
                            Toast.makeText(fragment.requireContext(), "Something went wrong with Arabic Category", Toast.LENGTH_SHORT).show()
                            startDirection = ActionOnlyNavDirections(R.id.action_global_liveFragment)
                        }
                    }

                    else -> startDirection = ActionOnlyNavDirections(R.id.action_global_liveFragment)
                }
                // A deep link takes precedence: the current destination is popped and the link
                // followed; otherwise startDirection goes to the fragment's navigateTo.
                request?.let {
                    fragment.findNavController().popBackStack()
                    fragment.findNavController().navigate(it)
                } ?: fragment.navigateTo(startDirection)
            }

            is ResponseState.Empty -> {
                // Empty requests storage read and write permissions right away, then shows an
                // enable button that repeats the same request on each click.
                fragment.permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                fragment.binding.progress.visibility = View.GONE
                fragment.binding.text.isVisible = true
                fragment.binding.text.text = fragment.requireContext().getText(R.string.enable_permission)
                fragment.binding.button.isVisible = true
                fragment.binding.button.text = fragment.requireContext().getText(R.string.enable)
                fragment.binding.button.requestFocus()
                fragment.binding.button.setOnClickListener {
                    fragment.permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }
            }
        }
    }

    /**
     * Only on API 26 and above does sync enqueue a one-time MediaSynchronizer and forward the
     * categories; on older versions it does nothing.
     */
    private fun sync(categories: List<Category>?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val myWorkRequest: WorkRequest = OneTimeWorkRequestBuilder<MediaSynchronizer>().build()
            WorkManager.getInstance(fragment.requireContext()).enqueue(myWorkRequest)
            fragment.syncCategories(categories)
        }
    }

}
