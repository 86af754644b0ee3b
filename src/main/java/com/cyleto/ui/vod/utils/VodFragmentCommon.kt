/*
 * Shared wiring for VOD fragments built on FragmentVodBinding: a search button that navigates to a
 * given direction, and D-pad handling. The D-pad code moves focus between the search button and
 * the outer list, or clears list focus at the start of a row. onKeyEvent consumes a key only when
 * it moves or clears focus itself. Otherwise it passes the event to
 * KeyEventHandler.activityDispatchKeyEvent. Left and right depend on the layout direction and on
 * BaseHelper.currentInnerItemPosition, which is state kept outside this class.
 */
package com.cyleto.ui.vod.utils

import android.app.Activity
import android.view.KeyEvent
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.cyleto.ui.base.utils.isRTL
import com.cyleto.ui.base.utils.key_event.KeyEventHandler
import com.cyleto.ui.vod.databinding.FragmentVodBinding
import com.cyleto.ui.vod.helpers.BaseHelper

class VodFragmentCommon(private val vodBinding: FragmentVodBinding) {

    /**
     * Vod Search Button
     */
    fun setSearchButtonClickListener(action: NavDirections) {
        vodBinding.vodSearch.setOnClickListener {
            vodBinding.root.findNavController().navigate(action)
        }
    }

    /**
     * Handle D-pad navigation
     */
    fun onKeyEvent(event: KeyEvent, activity: Activity): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Down from the search button goes into the outer list.
                if (vodBinding.vodSearch.hasFocus()) {
                    vodBinding.outerRecyclerView.requestFocus()
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                // Up leaves the list for search only when row 0 is selected. From any other row it
                // falls through to the activity dispatch.
                if (vodBinding.outerRecyclerView.hasFocus() && vodBinding.outerRecyclerView.selectedPosition==0) {
                    vodBinding.vodSearch.requestFocus()
                    return true
                }
            }

            // Under RTL, right from inner item 0 counts as leaving the row. A null position
            // compares unequal to 0, so the key goes on to dispatch.
            KeyEvent.KEYCODE_DPAD_RIGHT -> return handleNavigationFocus(
                navigationOpeningCondition = BaseHelper.currentInnerItemPosition.value == 0 && isRTL(),
                activity = activity,
                event = event
            )

            // This mirrors the right key for left-to-right layouts.
            KeyEvent.KEYCODE_DPAD_LEFT -> return handleNavigationFocus(
                navigationOpeningCondition = BaseHelper.currentInnerItemPosition.value == 0 && !isRTL(),
                activity = activity,
                event = event
            )
        }

        return KeyEventHandler.activityDispatchKeyEvent(activity, event)
    }

    private fun handleNavigationFocus(


        /**
         * the condition for opening the Navigation Panel.
         */
        navigationOpeningCondition: Boolean, activity: Activity, event: KeyEvent
    ): Boolean {
        // When the condition holds, focus is cleared from the outer list and the key is consumed
        // without reaching the activity dispatch.
        if (navigationOpeningCondition) {
            vodBinding.outerRecyclerView.clearFocus()
            return true
        }
        return KeyEventHandler.activityDispatchKeyEvent(activity, event)
    }
}
