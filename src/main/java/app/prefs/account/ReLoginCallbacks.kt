/*
 * Function objects for the outcome of the re-login request; both cast the fragment's viewModel to
 * AccountPreferenceViewModel, which throws ClassCastException for any other type, and then pass
 * true.
 */
package app.prefs.account

import com.cyleto.zina.tv.preferences.screens.account.AccountPreferenceViewModel

/** The re-login request succeeded: the re-login action can be used again. */
class ReLoginSuccessCallback(private val fragment: AccountPreferenceFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as AccountPreferenceViewModel).changeReLoginState(true)
    }
}

/** The re-login request failed: the re-login action can be used again. */
class ReLoginFailureCallback(private val fragment: AccountPreferenceFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as AccountPreferenceViewModel).changeReLoginState(true)
    }
}
