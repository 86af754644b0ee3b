/*
 * Declares suspending calls to store and read three string settings (API key, active code, base
 * URL) and to clear stored values.
 */
package com.cyleto.ui.base.preferences

interface AppDataStore {
    suspend fun setApiKeyLoginValue(apiKeyValue: String)
    suspend fun readApiKeyLoginValue(): String?
    suspend fun setActiveCodeValue(activeCodeValue: String)
    suspend fun readActiveCodeValue(): String?
    suspend fun setBaseUrlValue(value : String)
    suspend fun readBaseUrlValue(): String?
    suspend fun clearDataStoreValues()
}
