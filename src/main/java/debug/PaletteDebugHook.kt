/*
 * A settable static slot holding an optional colour logger; instance starts null.
 */
package debug

import logging.AppLogger

/** Logs each palette colour of the VOD home screens while an instance is set (debugging). */
class PaletteDebugHook {
    /**
     * 0xFF112233 logs as "palette color: #FF112233".
     */
    fun log(color: Int) = AppLogger.log("palette color: #%08X".format(color))

    companion object {
        @JvmStatic
        var instance: PaletteDebugHook? = null
    }
}
