package app.prefs.account

import actions.ActionItem
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.istar.onlinetv.R
import com.cyleto.ui.viewmodels.main.MainViewModel
import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel
import kotlinx.coroutines.flow.collectLatest
import request.Action
import utils.AppInfo

class AccountPreferenceFragment(
    onFocusLose: () -> Unit = {},
) : BaseFragment<AccountPreferenceViewModel>(
    onFocusLose
) {
    // activityViewModels gives this fragment the same instances as the host activity and its other
    // fragments.
    private val accountViewModel: AccountPreferenceViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun getTitleRes(): Int {
        return R.string.account
    }

    override fun getActionHandler(): (ActionItem) -> Unit {
        return { actionItem ->
            when (actionItem.id) {
                "clear_data" -> {
                    AppInfo.clearData(requireContext())
                }

                "exit_action" -> {
                    // Finishing the host activity closes the whole screen, not just this
                    // preference page.
                    requireActivity().finish()
                }

                "re_login_action" -> {
                    // The re-login state is reset before the request is sent, so both callbacks
                    // run against the false state.
                    accountViewModel.changeReLoginState(false)
                    mainViewModel.onEvent(Action.GetResponseWithCallbacks(
                        onSuccessCallback = ReLoginSuccessCallback(this),
                        onFailureCallback = ReLoginFailureCallback(this)
                    ))
                }
            }
        }
    }

    override fun observeActionItems() {
        // Collection pauses while the fragment is below STARTED. collectLatest drops work on an
        // older list once a newer one arrives.
        lifecycleScope.launchWhenStarted {
            accountViewModel.itemsState.collectLatest { items ->
                getItemsAdapter().submitList(items)
            }
        }
    }
}
