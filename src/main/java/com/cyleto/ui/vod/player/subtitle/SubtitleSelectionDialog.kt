package com.cyleto.ui.vod.player.subtitle

import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import com.cyleto.domain.model.vod.Subtitle
import com.cyleto.ui.base.dialog.BaseDialogFragment
import com.cyleto.ui.base.utils.converter.NavigationTypeConverter
import com.cyleto.ui.vod.databinding.DialogSubtitleSelectionBinding
import com.cyleto.ui.vod.player.PlayerViewModel

/**
 * A simple [BaseDialogFragment] subclass.
 * Use the [SubtitleSelectionDialog.newInstance] factory method to
 * create this dialog fragment.
 */
class SubtitleSelectionDialog : BaseDialogFragment() {

    private lateinit var binding: DialogSubtitleSelectionBinding
    private var subtitleList: MutableList<Subtitle>? = null
    /**
     * Set by newInstance; null when the system recreates the dialog without it.
     */
    private var subtitleAdapter: SubtitleAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSubtitleSelectionBinding.inflate(LayoutInflater.from(requireContext()))
        // A missing or unparsable argument leaves the list null, and then no no-subtitle entry is
        // added either.
        subtitleList = NavigationTypeConverter.jsonToSubtitle(arguments?.getString(SUBTITLE_ARG))?.toMutableList()
        // The no-subtitle entry goes first, at index 0, matching the adapter's default checked
        // position.
        subtitleList?.add(0, PlayerViewModel.emptySubtitle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val recyclerView = binding.subtitleList
        // The adapter belongs to this dialog instance and is absent after a system recreation.
        recyclerView.adapter = subtitleAdapter
        subtitleAdapter?.submitList(subtitleList)

        val builder = AlertDialog.Builder(requireContext())
        return builder.setView(binding.root)
            .create()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SubtitleSelectionDialog.
         */
        fun newInstance(subtitle: String, subtitleItemListener: SubtitleItemListener): SubtitleSelectionDialog =
            SubtitleSelectionDialog().apply {
                subtitleAdapter = SubtitleAdapter(subtitleItemListener)
                val bundle = Bundle()
                bundle.putString(SUBTITLE_ARG, subtitle)
                // The JSON travels as a fragment argument so it is available again when the
                // fragment is recreated.
                arguments = bundle
            }

        private const val SUBTITLE_ARG = "subtitle"
    }
}
