/*
 * Sends the app's debug and info messages to Timber, either untagged through log and logi or under
 * a fixed tag through a Tagged handle. Output appears only once a tree is planted.
 */
package logging

import timber.log.Timber

/**
 * The app's logger, backed by Timber. Other spellings of it in the tree (ch.AppLogger,
 * oe.DebugLog, log.Logger, logger.Logger, mg.a_2.a) point here.
 */
object AppLogger {

    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun logi(message: String) {
        Timber.i(message)
    }

    /**
     * tag, withTag and forTag all build the same kind of Tagged handle.
     */
    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun withTag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun forTag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun log(message: String) {
            Timber.tag(tag).d(message)
        }

        fun info(message: String) {
            Timber.tag(tag).i(message)
        }
    }
}
