/*
 * Lets a VOD fragment ask its host to change the background color, with reset defaulting to false.
 */
package com.cyleto.ui.vod.utils

interface VodFragmentListener {
    fun onVodFragmentBackgroundChange(
        color: Int,
        reset: Boolean = false,
    )
}
