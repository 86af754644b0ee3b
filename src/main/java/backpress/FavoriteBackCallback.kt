/*
 * The flag passed to OnBackPressedCallback is its initial enabled state; each handled press
 * disables the callback before navigating, so one press leads to the series home and later presses
 * go to other callbacks.
 */
package backpress

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.istar.onlinetv.R

/**
 * Back on a screen opened from a `zina://` deep link (nothing of the app beneath it): goes to the
 * series home instead of leaving the app. Inactive for screens reached inside the app.
 */
class FavoriteBackCallback(
    fromDeepLink: Boolean,
    private val fragment: Fragment
) : OnBackPressedCallback(fromDeepLink) {
    override fun handleOnBackPressed() {
        isEnabled = false
        fragment.findNavController().navigate(R.id.action_global_seriesFragment)
    }
}
