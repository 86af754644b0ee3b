/*
 * Default key hooks for implementing classes: every method ignores its arguments and returns
 * false, so an implementer overrides only the keys it cares about and inherits false for the rest.
 * Only the shown methods exist here; choosing which hook runs for a given event is left to callers
 * outside this interface.
 */
package com.cyleto.ui.base.utils.key_event

import android.app.Activity
import android.view.KeyEvent

interface KeyEventHelper {

    fun handleActivityDispatchKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        return false
    }

    /**
     * The direction, centre, page and number hooks below share one event-then-activity signature
     * and the same false default.
     */
    fun handleDpadLeftClicked(
        event: KeyEvent,
        activity: Activity,
    ): Boolean {
        return false
    }

    fun handleDpadRightClicked(
        event: KeyEvent,
        activity: Activity,
    ): Boolean {
        return false
    }

    fun handleDpadUpClicked(
        event: KeyEvent,
        activity: Activity,
    ): Boolean {
        return false
    }

    fun handleDpadDownClicked(
        event: KeyEvent,
        activity: Activity,
    ): Boolean {
        return false
    }

    fun handleDpadCenterClicked(
        event: KeyEvent,
        activity: Activity,
    ): Boolean {
        return false
    }

    fun handlePageUpClicked(
        event: KeyEvent,
        activity: Activity,
    ): Boolean {
        return false
    }

    fun handlePageDownClicked(
        event: KeyEvent,
        activity: Activity,
    ): Boolean {
        return false
    }

    fun handleDpadNumbersClicked(
        event: KeyEvent,
        activity: Activity,
    ): Boolean {
        return false
    }
}
