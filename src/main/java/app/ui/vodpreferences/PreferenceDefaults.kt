/*
 * The getter builds a new list with new items on each read, so no two callers share the same
 * items; the trailing ints are passed on as given.
 */
package app.ui.vodpreferences

import app.preferences.ActionState
import app.preferences.PreferenceActionItem
import com.istar.onlinetv.R

/** The actions of Settings > VOD: the trailer previews switch (on until the stored value is read) and the two cache clears. */
object PreferenceDefaults {
    val actions: List<PreferenceActionItem>
        get() = listOf(
            PreferenceActionItem("preview_trailer_action", R.string.preview_trailers, R.drawable.ic_preview_trailer,
                R.string.preview_trailers_description, ActionState.WithSwitch(true), 0x20),
            PreferenceActionItem("truncate_movies_action", R.string.truncate_movies, R.drawable.ic_truncate,
                R.string.truncate_movies_description, null, 0x30),
            PreferenceActionItem("truncate_series_action", R.string.truncate_series, R.drawable.ic_truncate,
                R.string.truncate_series_description, null, 0x30),
        )
}

/** Default focus-lose callback of the settings sub-screens: nothing. */
object PreferencesDefaults {
    /**
     * An empty lambda, so subclasses can pass it where no focus handling is needed.
     */
    val onFocusLose: () -> Unit = {}
}
