/*
 * Shows a dialog with a code input that gets focus shortly after creation, plus a button that
 * opens the keyboard for it. When the typed text becomes exactly ten characters long, the dialog
 * waits half a second, passes the code to the listener and then dismisses itself. addListener must
 * be called before a full code is typed, because the listener is lateinit and is read inside
 * sendCodeBack.
 */
package com.cyleto.zinatv.account.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.cyleto.ui.base.dialog.BaseDialogFragment
import com.cyleto.zinatv.account.showKeyboard
import com.cyleto.zinatv.databinding.DialogActivateAccountBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountActivationDialog : BaseDialogFragment() {

    private lateinit var binding: DialogActivateAccountBinding
    private lateinit var listener: AccountActivationCodeEntryListener

    companion object {
        private const val DIALOG_DISMISS_DELAY = 500L
        /**
         * Submission happens only at the moment the text is exactly this long; text that is
         * shorter or longer never triggers it.
         */
        private const val INPUT_TEXT_LENGTH = 10

        /**
         * Slight delay before the EditText focus request.
         */
        private const val INPUT_FOCUS_DELAY = 150L
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogActivateAccountBinding.inflate(LayoutInflater.from(requireContext()))

        delayEditTextFocus()

        binding.showKeyboardButton.setOnClickListener {
            showKeyboard(binding.codeInputEditText)
        }

        /**
         * When the input's length reaches the code length, send it back to the parent.
         */
        binding.codeInputEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // This runs on every change that leaves the text at ten characters, so editing
                    // a character within the dismiss delay launches another send.
                    if (it.length == INPUT_TEXT_LENGTH) {
                        sendCodeBack(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    /**
     * Returns this so the call can be chained where the dialog is built.
     */
    fun addListener(listener: AccountActivationCodeEntryListener): AccountActivationDialog {
        this.listener = listener
        return this
    }

    private fun sendCodeBack(code: String) {
        lifecycleScope.launch {
            // Notifying the listener and dismissing both wait for this pause inside the fragment's
            // lifecycle scope.
            delay(DIALOG_DISMISS_DELAY)
            listener.sendCode(code)
            dismiss()
        }
    }

    private fun delayEditTextFocus() {
        // The block is suspended while the fragment is below CREATED, so the delayed focus request
        // runs only after that state is reached.
        lifecycleScope.launchWhenCreated {
            delay(INPUT_FOCUS_DELAY)
            binding.codeInputEditText.apply {
                isFocusable = true
                requestFocus()
            }
        }
    }

}
