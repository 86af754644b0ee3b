/*
 * Keeps a single next-page link, shared process-wide through this object.
 */
package com.cyleto.ui.vod.all

internal object WelviNoFragmentHelper {
    var categoryNextPageLink = ""
}
