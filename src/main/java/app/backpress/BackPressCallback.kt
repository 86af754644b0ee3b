/*
 * The constructor's flag becomes the callback's initial enabled state, and the controller check
 * runs first, so a single press never both hides the controls and navigates.
 */
package app.backpress

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cyleto.ui.vod.databinding.FragmentVodPlayerBinding
import com.istar.onlinetv.R

/**
 * Back on the movie player opened from a `zina://movie/...` deep link (nothing of the app beneath
 * it): the first press hides the player controls if they show, the next goes to the movies home
 * instead of leaving the app. Inactive for players reached inside the app.
 */
class BackPressCallback(
    private val binding: FragmentVodPlayerBinding,
    fromDeepLink: Boolean,
    private val fragment: Fragment
) : OnBackPressedCallback(fromDeepLink) {
    override fun handleOnBackPressed() {
        if (binding.vodPlayerView.isControllerVisible) {
            binding.vodPlayerView.hideController()
            return
        }
        // Disabled before navigating, so a later back press on the destination goes to the other
        // callbacks instead of leading to the movies home again.
        isEnabled = false
        fragment.findNavController().navigate(R.id.action_global_movieFragment)
    }
}
