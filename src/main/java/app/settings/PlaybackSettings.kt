/*
 * A plain mutable holder; skipNextMessage starts true for the silent first mode.
 */
package app.settings

import android.app.Activity

/**
 * The player screen's resize-mode message state: the first mode the player view gets (on setup)
 * is applied silently, later changes show "Mode: ..." in [activity].
 */
class PlaybackSettings(val activity: Activity) {
    var skipNextMessage = true
}
