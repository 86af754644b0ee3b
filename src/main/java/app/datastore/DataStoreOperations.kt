/*
 * Extension functions that read or write one typed value in a Preferences DataStore by string key.
 * Reads take only the first emission of the data flow, so they suspend until a snapshot is
 * available and return null when the key is absent. Writes go through edit, which applies the
 * change as one transaction.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

suspend fun DataStore<Preferences>.readInt(key: String): Int? {
    val k = intPreferencesKey(key)
    return data.first()[k]
}

suspend fun DataStore<Preferences>.readBoolean(key: String): Boolean? {
    val k = booleanPreferencesKey(key)
    return data.first()[k]
}

suspend fun DataStore<Preferences>.readString(key: String): String? {
    val k = stringPreferencesKey(key)
    return data.first()[k]
}

suspend fun DataStore<Preferences>.writeBoolean(value: Boolean, key: String) {
    val k = booleanPreferencesKey(key)
    edit {
        it[k] = value
    }
}

suspend fun DataStore<Preferences>.writeString(value: String, key: String) {
    val k = stringPreferencesKey(key)
    edit {
        it[k] = value
    }
}
