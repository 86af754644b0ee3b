/*
 * Callback for clicks and focus changes on inner list items; the focused item may be null.
 */
package com.cyleto.ui.vod.utils

interface InnerItemListener<T> {
    fun onItemClicked(vodItem: T, outerCategoryPosition: Int)
    fun onItemFocused(
        vodItem: T?, itemPosition: Int
    )
}
