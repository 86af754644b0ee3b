package app.subtitle

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialog
import app.databinding.DialogSubtitleSelectionBinding
import app.live.viewmodel.CategoryViewModel2
import app.player.PlayerAction
import app.player.state.PlayerState
import app.subtitle.adapter.SubtitleAdapter
import ch.AppLogger
import com.istar.onlinetv.R
import gg.e_2

class PlayerSubtitleDialog(val viewModel: CategoryViewModel2) : BaseDialog() {

    lateinit var binding: DialogSubtitleSelectionBinding
    /**
     * Choosing a subtitle sends ChangeSubtitle to the view model and then calls j0(false, false)
     * once per selection.
     */
    val adapter = SubtitleAdapter(viewModel) { subtitle ->
        viewModel.handleAction(PlayerAction.ChangeSubtitle(subtitle))
        j0(false, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {


        // Collection runs in the dialog's lifecycleScope, so every new PlayerState replaces the
        // adapter's subtitle list until that scope ends.
        lifecycleScope.i {
            viewModel.state.a(object : e_2<PlayerState> {
                override suspend fun r(value: PlayerState) {
                    AppLogger.log("Subtitles added: ${value.subtitles.size}")
                    adapter.i(value.subtitles)
                }
            })
        }

        return binding.root
    }

    override fun k0(): Dialog {

        // Inflated with a null parent because the dialog window supplies the container when
        // setView attaches it.
        val dialogView = layoutInflater.inflate(R.layout.dialog_subtitle_selection, null, false)
        // The binding is assigned here, and onCreateView reads binding.root, so k0 has to run
        // before onCreateView or the lateinit access throws.
        binding = DialogSubtitleSelectionBinding.bind(dialogView)

        binding.subtitleList.adapter = adapter

        val builder = AlertDialog.Builder(requireContext())
        return builder
            .setView(binding.root)
            .create()
    }

}
