/*
 * Holds the VOD preference actions as a read-only state flow, starting from
 * PreferenceDefaults.actions. On creation it reads the stored preview-trailers flag on the IO
 * dispatcher and sets the "preview_trailer_action" switch to it. setIntent turns each user intent
 * into its own IO coroutine, which refreshes or clears movie or series data.
 */
package com.cyleto.zina.tv.preferences.screens.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.ActionState as ActionType
import app.preferences.PreferenceActionItem
import app.datastore.AppDataStore
import app.repository.AppDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import movies.MoviesRepository
import remote.series.SeriesRepository
import vodintent.VodIntent
import app.ui.vodpreferences.PreferenceDefaults
import app.ui.vodpreferences.togglePreviewTrailersCoroutine

class VodPreferencesViewModel(
    private val moviesRepository: MoviesRepository,
    private val seriesRepository: SeriesRepository,
    internal val dataStore: AppDataStore,
    private val dispatchers: AppDispatchers
) : ViewModel() {
    private val mutableState = MutableStateFlow(PreferenceDefaults.actions)
    val state = mutableState.asStateFlow()

    internal fun applyPreviewTrailerSwitch(previewTrailer: Boolean) {
        val newState = mutableState.value

        // If no item has this id, preview is null and the !! below throws.
        val preview = newState.firstOrNull { actionItem -> actionItem.id == "preview_trailer_action" }

        // The last argument is 0x20 when the old item is enabled, otherwise 0.
        val switched = PreferenceActionItem(preview!!.id, preview.name, preview.icon, preview.description, ActionType.WithSwitch(previewTrailer), if (preview.enabled) 0x20 else 0)

        // A new list with a new item, so the state flow and the list's diff see the change
        mutableState.update { newState.map { if (it === preview) switched else it } }
    }

    init {
        viewModelScope.launch(dispatchers.io) {
            // A missing stored value counts as on, so trailers preview until the user turns them
            // off.
            val previewTrailer = dataStore.getPreviewTrailers() ?: true

            applyPreviewTrailerSwitch(previewTrailer)
        }
    }

    /**
     * Each call starts a separate coroutine and returns at once, so two quick intents may run at
     * the same time with no set order. RefreshIntent is matched by type, while the other two are
     * matched as single values.
     */
    fun setIntent(intent: VodIntent) {
        when (intent) {
            is VodIntent.RefreshIntent -> viewModelScope.launch(dispatchers.io) {
                togglePreviewTrailersCoroutine()
            }

            VodIntent.TruncateMovies -> viewModelScope.launch(dispatchers.io) {
                moviesRepository.trimSubtitles()
            }

            VodIntent.TruncateSeries -> viewModelScope.launch(dispatchers.io) {
                seriesRepository.clearCache()
            }
        }
    }

}
