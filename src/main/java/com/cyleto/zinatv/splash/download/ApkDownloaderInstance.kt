/*
 * Implements ApkDownloaderManager by forwarding each download call to a single ApkDownloader built
 * from the splash binding and view model at construction.
 */
package com.cyleto.zinatv.splash.download

import com.cyleto.ui.base.viewmodel.MainResponseViewModel
import com.cyleto.zinatv.databinding.FragmentSplashBinding

class ApkDownloaderInstance(
  binding: FragmentSplashBinding, viewModel: MainResponseViewModel
) : ApkDownloaderManager {

    private val apkDownloadManager = ApkDownloader(binding, viewModel)

    override fun download(appUrl: String, lastVersion: String) {
        apkDownloadManager.download(appUrl, lastVersion)
    }
}
