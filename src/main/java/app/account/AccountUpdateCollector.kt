/*
 * Turns each LoadState from an account update into progress-bar and status-text changes on the
 * fragment's binding. Idle is shown as a successful update, and Error shows the state's own text.
 * Because it writes to views, callers run it on the main thread.
 */
package app.account

import com.istar.onlinetv.R
import com.cyleto.ui.account.AccountFragment
import app.state.LoadState
import kotlinx.coroutines.delay
import databinding.FragmentAccountBinding

internal suspend fun collectUpdateResponseData(fragment: AccountFragment, state: LoadState) {
    val binding = fragment.binding as FragmentAccountBinding
    when (state) {
        is LoadState.Idle -> {
            // The half-second pause keeps the spinner visible briefly before the result replaces
            // it.
            delay(500)
            binding.progress.isIndeterminate = false
            binding.progress.progress = 0
            binding.updateAccountText.text = fragment.resources.getText(R.string.update_success)
        }
        is LoadState.Loading -> {
            binding.updateAccountText.text = fragment.resources.getText(R.string.updating_account)
            binding.progress.isIndeterminate = true
        }
        is LoadState.Error -> {
            delay(500)
            binding.progress.isIndeterminate = false
            binding.progress.progress = 0
            binding.updateAccountText.text = state.errorText
        }
        else -> {}
    }
}
