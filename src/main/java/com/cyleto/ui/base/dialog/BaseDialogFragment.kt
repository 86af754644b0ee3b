package com.cyleto.ui.base.dialog

import android.content.DialogInterface

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseDialogFragment : DialogFragment() {

    private var shown = false

    /**
     * Shows the dialog unless it is already shown.
     */
    fun showDialog(manager: FragmentManager) {
        // Skips repeated calls until onDismiss resets the flag, so the dialog is not added twice.
        if (shown) {
            return
        }
        super.show(manager, tag)
        shown = true
    }

    /***
     * Resets the shown flag when the dialog is dismissed
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Reset before super so showDialog can show this dialog again after dismissal.
        shown = false
        super.onDismiss(dialog)
    }

}
