package constants

import config.AppConfig

/** URLs the splash screen builds the launcher's "kids", "sport" and "osn" destinations from. */
object AppConstants {
    /** The movie list ("movie-list" of the main response), which MainViewModel keeps in AppConfig.detailsUrl. */
    @JvmStatic
    val moviesUrl: String
        get() = AppConfig.detailsUrl

    /**
     * The channel list filtered by "type": neither the tree nor the main response holds it, so it is
     * a setting (JVM system property zina.channelsUrl, empty by default).
     */
    @JvmStatic
    val channelsUrl: String
        get() = System.getProperty("zina.channelsUrl", "")
}
