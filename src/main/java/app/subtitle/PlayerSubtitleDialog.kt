/*
 * Shows the player's subtitles in an AlertDialog; tapping one sends PlayerAction.ChangeSubtitle to
 * the shared PlayerViewModel and dismisses the dialog. onCreateDialog inflates the layout, sets
 * binding and attaches the adapter; onCreateView returns that binding's root, so it relies on the
 * framework calling onCreateDialog first, and starts feeding the adapter from player state.
 */
package app.subtitle

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import ui.dialog2.BaseDialogFragment
import com.cyleto.ui.vod.databinding.DialogSubtitleSelectionBinding
import app.live.viewmodel.PlayerViewModel
import app.player.PlayerAction
import playback.PlayerState
import com.cyleto.ui.vod.player.subtitle.SubtitleAdapter
import logging.AppLogger
import com.istar.onlinetv.R
import kotlinx.coroutines.flow.FlowCollector

class PlayerSubtitleDialog(val viewModel: PlayerViewModel) : BaseDialogFragment() {

    lateinit var binding: DialogSubtitleSelectionBinding
    val adapter = SubtitleAdapter { subtitle ->
        viewModel.handleAction(PlayerAction.ChangeSubtitle(subtitle))
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {


        // Collection pauses while the dialog's lifecycle is below STARTED, and each emitted
        // PlayerState replaces the whole list, even an empty one.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect(object : FlowCollector<PlayerState> {
                override suspend fun emit(value: PlayerState) {
                    AppLogger.log("Subtitles added: ${value.subtitles.size}")
                    adapter.submitList(value.subtitles)
                }
            })
        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Inflated with no parent because the AlertDialog, not a container, hosts the view.
        val dialogView = layoutInflater.inflate(R.layout.dialog_subtitle_selection, null, false)
        binding = DialogSubtitleSelectionBinding.bind(dialogView)

        binding.subtitleList.adapter = adapter

        val builder = AlertDialog.Builder(requireContext())
        return builder
            .setView(binding.root)
            .create()
    }

}
