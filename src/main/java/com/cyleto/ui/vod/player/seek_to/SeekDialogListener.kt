/*
 * Callback that receives the playback position chosen in a seek dialog.
 */
package com.cyleto.ui.vod.player.seek_to

interface SeekDialogListener {
    fun seekTo(position: Long)
}
