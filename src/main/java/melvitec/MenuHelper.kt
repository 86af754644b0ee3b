/*
 * Holds what a channel menu needs and switches its views. On construction it launches a coroutine
 * on the lifecycle scope that builds the AES decryptor from aesKeySource, so decryption stays null
 * until that coroutine has run. applyMenuVisibility shows or hides the target view and reports a
 * remote-key action to the channel manager.
 */
package melvitec

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.decryptor.createChannelDecryptor
import app.text.TextHolder
import app.ui.binding.MenuState
import com.cyleto.common.security.decryption.AESDecryption
import com.cyleto.ui.live.viewmodels.channels.ChannelsViewModel
import kotlinx.coroutines.launch
import ui.remote.RemoteKeyAction

class MenuHelper(
    val channelManager: ActionEventListener,
    val viewModel: ChannelsViewModel,
    lifecycleScope: LifecycleCoroutineScope,
    val aesKeySource: TextHolder,
    @JvmField val screen: ChannelScreen
) {
    /**
     * Read once from the channel manager at construction.
     */
    @JvmField val menuState: MenuState = channelManager.menuState
    var decryption: AESDecryption? = null

    init {
        lifecycleScope.launch {
                decryption = createChannelDecryptor(aesKeySource) as AESDecryption
        }
    }

    companion object {
        @JvmStatic
        fun applyMenuVisibility(
            helper: MenuHelper,
            visible: Boolean,
            targetView: View,
            otherView: View,
            action: RemoteKeyAction
        ) {
            if (visible) {
                targetView.visibility = View.VISIBLE
                otherView.visibility = View.GONE
                // Showing hides otherView and forwards the caller's action.
                helper.channelManager.onAction(action)
            } else {
                targetView.visibility = View.GONE
                // Hiding always reports OPEN_LIST, whatever action was passed, and leaves
                // otherView as it was.
                helper.channelManager.onAction(RemoteKeyAction.OPEN_LIST)
            }
        }
    }
}
