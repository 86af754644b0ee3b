/*
 * Flips the stored preview-trailer setting, treating a missing value as true. It writes the new
 * value before passing it to applyPreviewTrailerSwitch.
 */
package app.ui.vodpreferences

import com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesViewModel

internal suspend fun VodPreferencesViewModel.togglePreviewTrailersCoroutine() {
    // A missing stored value counts as enabled
    val current =
        dataStore.getPreviewTrailers() ?: true
    val new = !current
    dataStore.setPreviewTrailers(new)
    applyPreviewTrailerSwitch(new)
}
