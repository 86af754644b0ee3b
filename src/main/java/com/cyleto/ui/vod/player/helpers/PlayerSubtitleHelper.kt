/*
 * Shows a subtitle picker from a player button, sends the chosen subtitle to the view model and
 * shows or hides the subtitle view. One dialog is built at construction and reused on each click.
 * The helper is the dialog's item listener, so a pick arrives in onSubtitleItemClicked, which
 * closes the dialog.
 */
package com.cyleto.ui.vod.player.helpers

import android.widget.ImageButton

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.google.android.exoplayer2.ui.SubtitleView
import com.cyleto.domain.model.vod.Subtitle
import com.cyleto.ui.vod.player.PlayerViewModel
import com.cyleto.ui.vod.player.subtitle.SubtitleItemListener
import com.cyleto.ui.vod.player.subtitle.SubtitleSelectionDialog

class PlayerSubtitleHelper(
    private val viewModel: PlayerViewModel,
    vodJsonSubtitle: String,
) : SubtitleItemListener {

    private var subtitleDialog: SubtitleSelectionDialog? = null
    /**
     * Must be set by the caller; while it is null, handleValidSubtitle changes no visibility.
     */
    var subtitleView: SubtitleView? = null

    init {
        // The raw subtitle JSON is passed through to the dialog, which parses it when it is
        // created.
        subtitleDialog =
            SubtitleSelectionDialog.newInstance(subtitle = vodJsonSubtitle, subtitleItemListener = this)
    }

    fun setup(subtitleButton: ImageButton, activity: FragmentActivity) {
        subtitleButton.setOnClickListener {
            subtitleDialog?.showDialog(activity.supportFragmentManager)
        }
    }

    fun handleValidSubtitle(subtitle: Subtitle, onLanguageSubtitleAdded: () -> Unit) {
        // Only the "No subtitle" entry hides the view and skips the callback; any other language
        // shows it and runs the callback.
        if (subtitle.language != "No subtitle") {
            subtitleView?.isVisible = true
            onLanguageSubtitleAdded.invoke()
        } else {
            subtitleView?.isVisible = false
        }
    }

    override fun onSubtitleItemClicked(subtitle: Subtitle) {
        viewModel.changeCurrentSubtitle(subtitle)
        // Dismissal follows the view model update, so the choice is applied before the dialog
        // closes.
        subtitleDialog?.dismiss()
    }
}
