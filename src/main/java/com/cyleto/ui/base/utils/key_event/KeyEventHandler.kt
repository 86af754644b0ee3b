/*
 * Sends a key event back through an activity with a global flag raised during the call, so
 * handlers reached in that dispatch can see it; always returns false.
 */
package com.cyleto.ui.base.utils.key_event

import android.app.Activity
import android.view.KeyEvent

object KeyEventHandler {
    var keyHasBeenHandled = false
        private set

    fun clearKeyHasBeenHandled() {
        keyHasBeenHandled = false
    }

    fun activityDispatchKeyEvent(
        activity: Activity,
        event: KeyEvent,
    ): Boolean {
        keyHasBeenHandled = true
        activity.dispatchKeyEvent(event)
        clearKeyHasBeenHandled()
        return false
    }
}
