/*
 * Shows the account section of the preferences screen and turns taps on its action items into
 * app-level effects: clearing app data, closing the activity, or asking the main view model to
 * retry login. Item ids come in through actionHandler, and observeActionItems mirrors the item
 * list from the account view model into the base fragment's itemsState. Both view models are
 * activity-scoped, so any fragment in the same activity sees the same state.
 */
package app.prefs.account

import app.preferences.PreferenceActionItem as ActionItem
import app.ui.vodpreferences.BasePreferencesFragment as BaseFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.istar.onlinetv.R
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel
import kotlinx.coroutines.flow.collectLatest
import request.Action
import app.info.AppInfo

class AccountPreferenceFragment(
    onFocusLose: () -> Unit = {},
) : BaseFragment<AccountPreferenceViewModel>(
    onFocusLose
) {
    // Because this is activity-scoped, the instance outlives a recreated fragment and is shared
    // with sibling fragments.
    override val viewModel: AccountPreferenceViewModel by activityViewModels()
    private val accountViewModel: AccountPreferenceViewModel
        get() = viewModel
    private val mainViewModel: MainViewModel by activityViewModels()

    override val titleRes: Int
        get() = R.string.account

    // The getter returns a new lambda on every read, and an id not matched below does nothing.
    override val actionHandler: (ActionItem) -> Unit
        get() = { actionItem ->
            when (actionItem.id) {
                "clear_data" -> {
                    AppInfo.clearData(requireContext())
                }

                "exit_action" -> {
                    requireActivity().finish()
                }

                "re_login_action" -> {
                    // The re-login state is reset before the request is sent; the main view model
                    // then reports the result through the two callbacks, which both hold this
                    // fragment.
                    accountViewModel.changeReLoginState(false)
                    mainViewModel.onEvent(Action.GetResponseWithCallbacks(
                        ReLoginSuccessCallback(this),
                        ReLoginFailureCallback(this)
                    ))
                }
            }
        }

    override fun observeActionItems() {
        // Collection pauses while the lifecycle is below STARTED, so itemsState only follows the
        // view model while the fragment is visible.
        lifecycleScope.launchWhenStarted {
            accountViewModel.itemsState.collectLatest { items ->
                itemsState.value = items
            }
        }
    }
}
