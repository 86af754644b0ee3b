/*
 * Requests an activation code for a phone number and passes every state that the request flow
 * emits to collectUpdateResponseData. Each state is handled on the main dispatcher, and the call
 * suspends until the flow completes.
 */
package app.account

import config.AppConfig
import com.cyleto.ui.account.AccountFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

internal suspend fun sendCode(fragment: AccountFragment, phone: String) {
    val key = fragment.textHolder.text
    val viewModel = fragment.viewModel
    // A null or empty entry sends no key and passes the app version rather than the user agent.
    if (key.isNullOrEmpty()) {
        viewModel.sendActivateCodeRequest(
            AppConfig.appVersion,
            phone,
            null
        ).collect {
            withContext(Dispatchers.Main) {
                collectUpdateResponseData(fragment, it)
            }
        }
    } else {
        viewModel.sendActivateCodeRequest(
            AppConfig.userAgent,
            phone,
            key
        ).collect {
            withContext(Dispatchers.Main) {
                collectUpdateResponseData(fragment, it)
            }
        }
    }
}
