/*
 * Persists three string settings in a Preferences DataStore file named "settings", reached through
 * the application context. Each public setter and getter passes its key constant to write or read,
 * so all values share one file and are stored as string preferences. Reads suspend until the
 * current stored snapshot is available, and writes suspend until the edit has been applied.
 */
package com.cyleto.ui.base.preferences

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class AppDataStoreImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : AppDataStore {

    companion object {
        private const val API_KEY_LOG_IN = "api_key"
        private const val ACTIVE_CODE = "active_code"
        private const val BASE_URL = "base_url"
    }

    private val Context.dataStore by preferencesDataStore(name = "settings")

    override suspend fun setApiKeyLoginValue(apiKeyValue: String) {
        write(apiKeyValue, API_KEY_LOG_IN)
    }

    override suspend fun readApiKeyLoginValue(): String? {
        return read(API_KEY_LOG_IN)
    }

    override suspend fun setActiveCodeValue(activeCodeValue: String) {
        write(activeCodeValue, ACTIVE_CODE)
    }

    override suspend fun readActiveCodeValue(): String? {
        return read(ACTIVE_CODE)
    }

    override suspend fun setBaseUrlValue(value: String) {
        write(value , BASE_URL)
    }

    override suspend fun readBaseUrlValue(): String? {
        return read(BASE_URL)
    }

    /**
     * Takes only the first emitted snapshot instead of collecting the flow, so the call returns
     * once. It yields null when the key was never written or has been removed.
     */
    private suspend fun read(key: String): String? {
        val dataStoreKey = stringPreferencesKey(key)
        val preferences = context.dataStore.data.first()
        return preferences[dataStoreKey]
    }

    private suspend fun write(value: String, key: String) {
        val dataStoreKey = stringPreferencesKey(key)
        context.dataStore.edit { settings ->
            settings[dataStoreKey] = value
        }
    }

    /**
     * Removes only the API key and active code entries, so the base URL stays stored. The literal
     * names equal the values of API_KEY_LOG_IN and ACTIVE_CODE.
     */
    override suspend fun clearDataStoreValues() {
        context.dataStore.edit { preferences ->
            preferences.remove(stringPreferencesKey("api_key"))
            preferences.remove(stringPreferencesKey("active_code"))
        }
    }
}
