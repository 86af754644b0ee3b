/*
 * Two suspend function objects that can run in a coroutine scope tied to the dialog. Each waits a
 * fixed delay before acting on the dialog.
 */
package ui.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Focuses the code field shortly after the activation dialog is created. */
class DialogLaunchBlock(private val dialog: ActivateAccountDialogFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(INPUT_FOCUS_DELAY)
        // If binding is null when the delay ends, the focus request is skipped.
        dialog.binding?.codeInputEditText?.apply {
            isFocusable = true
            requestFocus()
        }
    }

    private companion object {
        /** Slight delay before the EditText focus request. */
        const val INPUT_FOCUS_DELAY = 150L
    }
}

/** Hands a complete code to the dialog's caller after a short pause, then closes the dialog. */
class SubmitCodeBlock(
    private val dialog: ActivateAccountDialogFragment,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(DIALOG_DISMISS_DELAY)
        // The caller gets the code before dismiss, so its handler runs while the dialog is still
        // showing.
        dialog.onCodeChanged.invoke(code)
        dialog.dismiss()
    }

    private companion object {
        const val DIALOG_DISMISS_DELAY = 500L
    }
}
