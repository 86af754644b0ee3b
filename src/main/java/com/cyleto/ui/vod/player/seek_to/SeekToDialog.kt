/*
 * Dialog fragment whose two fields are set only through Builder. The go button reads the three
 * text fields and turns them into milliseconds with toMillis. It then caps the result at the video
 * length, passes it to the listener and closes.
 */
package com.cyleto.ui.vod.player.seek_to

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyleto.ui.base.dialog.BaseDialogFragment
import com.cyleto.ui.vod.databinding.DialogSeekToBinding
import com.cyleto.ui.vod.utils.convertSecondsToTimeString

/**
 * Asks for an hh:mm:ss position inside the playing video and hands it (ms, at most the duration)
 * to the [SeekDialogListener]. Built with [Builder].
 */
class SeekToDialog : BaseDialogFragment() {

    private var vodDuration: Long = 0L
    private var listener: SeekDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSeekToBinding.inflate(inflater, container, false)
        // The duration is held in milliseconds, so it is cut to whole seconds before formatting:
        // 5,400,500 ms is shown as 5,400 seconds.
        binding.videoDuration.text = (vodDuration / 1000).convertSecondsToTimeString()
        binding.goButton.setOnClickListener {
            // Example: 1, 2 and 3 give (3600 + 120 + 3) × 1000 = 3,723,000 ms, which a 3,600,000
            // ms video caps to 3,600,000. Text that is not a whole number counts as 0, the same as
            // an empty field.
            val position = toMillis(
                binding.hour.text.toString(),
                binding.minute.text.toString(),
                binding.second.text.toString()
            ).coerceAtMost(vodDuration)
            // With no listener set, nothing is sent, but the dialog still closes.
            listener?.seekTo(position)
            dismiss()
        }
        binding.hour.requestFocus()
        return binding.root
    }

    class Builder {
        private var vodDuration: Long = 0L
        private var listener: SeekDialogListener? = null

        fun vodDuration(duration: Long) = apply { vodDuration = duration }

        fun seekDialogListener(listener: SeekDialogListener) = apply { this.listener = listener }

        fun build(): SeekToDialog = SeekToDialog().also {
            it.vodDuration = vodDuration
            it.listener = listener
        }
    }

    companion object {
        /** Empty fields count as 0. */
        fun toMillis(hour: String, minute: String, second: String): Long =
            ((hour.toLongOrNull() ?: 0L) * 3600 + (minute.toLongOrNull() ?: 0L) * 60 + (second.toLongOrNull() ?: 0L)) * 1000
    }
}
