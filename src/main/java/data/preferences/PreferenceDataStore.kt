/*
 * Wraps another Preferences DataStore: reads pass straight through, and writes go through the
 * delegate with the transformed result frozen afterwards.
 */
package data.preferences

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

/**
 * Freezes every result of [updateData] so it can no longer be mutated.
 */
internal class PreferenceDataStore(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(
        transform: suspend (t: Preferences) -> Preferences
    ): Preferences {
        return delegate.updateData {
            // The cast assumes transform returns MutablePreferences; any other Preferences type
            // throws ClassCastException here.
            return@updateData transform(it).apply {
                (this as MutablePreferences).frozen.set(true)
            }
        }
    }

}
