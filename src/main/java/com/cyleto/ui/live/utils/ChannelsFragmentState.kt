/*
 * Lists the modes the channels screen can switch between.
 */
package com.cyleto.ui.live.utils

enum class ChannelsFragmentState {
    OPEN_SEARCH,
    OPEN_TYPE,
    OPEN_NUMBER,
    OPEN_LIST,
    TIME_SHIFT,
    CLEAR
}
