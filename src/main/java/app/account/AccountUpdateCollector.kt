package app.account

import com.istar.onlinetv.R
import com.cyleto.ui.account.AccountFragment
import app.state.LoadState
import kotlinx.coroutines.delay
import ui.binding.AccountBinding

/**
 * Touches views, so it must run on the main thread, as both callers ensure.
 */
internal suspend fun collectUpdateResponseData(fragment: AccountFragment, state: LoadState) {
    // Throws ClassCastException if the fragment holds a different binding type.
    val binding = fragment.binding as AccountBinding
    // States other than these three leave the views unchanged.
    when (state) {
        is LoadState.Idle -> {
            delay(500)
            binding.pb.progress = 0f
            binding.updateState.text = fragment.resources.getText(R.string.update_success)
        }
        is LoadState.Loading -> {
            binding.updateState.text = fragment.resources.getText(R.string.updating_account)
            binding.pb.startLoading()
        }
        is LoadState.Error -> {
            delay(500)
            binding.pb.progress = 0f
            binding.updateState.text = state.errorText
        }
        else -> {}
    }
}
