/*
 * Single-method callback for a tapped subtitle row; a lambda can implement it.
 */
package com.cyleto.ui.vod.player.subtitle

import vod.SubtitleDomain as Subtitle

fun interface SubtitleItemListener {
    fun onSubtitleItemClicked(subtitle: Subtitle)
}
