/*
 * Copies the current preferences into an unfrozen MutablePreferences, lets the transform mutate
 * it, then stores that copy as the new value.
 */
package data.preferences

import androidx.datastore.core.DataStore

suspend fun DataStore<Preferences>.edit(
    transform: suspend (MutablePreferences) -> Unit
): Preferences {
    return updateData { preferences ->
        val mutablePreferences = MutablePreferences(
            preferences.asMap().toMutableMap(),
            false
        )
        transform(mutablePreferences)
        mutablePreferences
    }
}
