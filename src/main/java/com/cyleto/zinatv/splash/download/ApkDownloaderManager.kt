/*
 * Contract for starting an app update download from a URL and a version string.
 */
package com.cyleto.zinatv.splash.download

interface ApkDownloaderManager {
  fun download(appUrl: String, lastVersion: String)
}
