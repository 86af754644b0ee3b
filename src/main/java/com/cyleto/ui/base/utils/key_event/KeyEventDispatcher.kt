/*
 * Contract for objects that take a key event together with the activity it belongs to.
 */
package com.cyleto.ui.base.utils.key_event

import android.app.Activity
import android.view.KeyEvent

interface KeyEventDispatcher {
    fun onKeyEvent(
        event: KeyEvent,
        activity: Activity,
    ): Boolean
}
