/*
 * Construct it once at startup; a later instance plants no second tree.
 */
package logging

import timber.log.Timber

/** Plants Timber's debug tree once, so AppLogger output reaches logcat. */
class LogInitializer {
    init {
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
