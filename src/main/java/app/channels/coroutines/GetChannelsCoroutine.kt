/*
 * Fetches a category's channels, publishing Loading, then either an error message or the channels
 * sorted by order.
 */
package app.channels.coroutines

import app.model.ApiResult
import app.state.LoadState
import app.model.Channel
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel

suspend fun ChannelsViewModel.getChannels(category: String) {
    // Published before the suspending request so the UI shows loading while it runs.
    uiState.value = LoadState.Loading
    channelsRequest = repository.getChannelsResponse(category)
    when (val f = channelsRequest) {
        is ApiResult.Failure -> uiState.value = LoadState.Error(f.errorText!!)
        is ApiResult.Success -> {
            // The sort is stable, so channels with equal order keep their fetched order.
            val list = (f.data as List<Channel>).sortedWith(ChannelNumberComparator())
            uiState.value = LoadState.Idle(list)
        }
    }
}
