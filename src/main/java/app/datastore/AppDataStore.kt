package app.datastore

/**
 * Suspending store of app settings.
 */
interface AppDataStore {

    suspend fun getSystemThemeId(): Int?

    suspend fun getDynamicTheme(): Boolean?

    suspend fun setDynamicTheme(value: Boolean)

    suspend fun getPreviewTrailers(): Boolean?

    suspend fun setPreviewTrailers(value: Boolean)

    suspend fun setActive(value: Boolean)

    suspend fun getBaseUrl(): String?

    suspend fun setBaseUrl(str: String)

    suspend fun setActiveCode(str: String)

    suspend fun getActiveCode(): String?

    suspend fun setMovies(str: String)

    suspend fun getMovies(): String?

    suspend fun setSeries(str: String)

    suspend fun getSeries(): String?

    /**
     * Removes the stored key, activation code and content entries; settings such as theme stay.
     */
    suspend fun clearDataStoreValues()
}
