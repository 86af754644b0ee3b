/*
 * Opens a seek dialog from a player button and forwards the position the user picks to the player
 * view model as a playback-position action. The helper registers itself as the dialog's listener,
 * so the dialog's result comes back through seekTo.
 */
package com.cyleto.ui.vod.player.helpers

import android.widget.ImageButton

import androidx.fragment.app.FragmentActivity

import app.live.viewmodel.PlayerViewModel
import app.player.PlayerAction
import com.cyleto.ui.vod.player.seek_to.SeekDialogListener
import com.cyleto.ui.vod.player.seek_to.SeekToDialog

import timber.log.Timber

class PlayerSeekToHelper(
    private val viewModel: PlayerViewModel,
) : SeekDialogListener {

    fun setup(seekToButton: ImageButton, activity: FragmentActivity, getDuration: () -> Long) {
        seekToButton.setOnClickListener {
            // The duration is read on each click, not at setup, so every new dialog gets the
            // current length.
            val duration = getDuration()
            val dialog = SeekToDialog.Builder()
                .vodDuration(duration)
                .seekDialogListener(this)
                .build()

            val supportFragmentManager = activity.supportFragmentManager

            dialog.showDialog(supportFragmentManager)
        }
    }

    override fun seekTo(position: Long) {
        Timber.d(position.toString())
        // Each picked position becomes one ChangePlaybackPosition action.
        viewModel.handleAction(PlayerAction.ChangePlaybackPosition(position))
    }
}
