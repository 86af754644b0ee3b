/*
 * Preferences screen for VOD settings. Clicked action items become intents on a view model shared
 * with the host activity, and the view model's state is mirrored into the item list.
 */
package app.ui.vodpreferences

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.istar.onlinetv.R
import com.cyleto.zina.tv.preferences.screens.vod.VodPreferencesViewModel
import kotlinx.coroutines.flow.collectLatest
import app.preferences.PreferenceActionItem as ActionItem
import vodintent.VodIntent

/*
  ═════════════════════════════════════════════════════════════════════════════
  FRAGMENT: VodPreferencesFragment
  ═════════════════════════════════════════════════════════════════════════════
*/
class VodPreferencesFragment(
    onFocusLose: () -> Unit = PreferencesDefaults.onFocusLose,
) : BasePreferencesFragment<VodPreferencesViewModel>(onFocusLose) {

    override val titleRes = R.string.vod
    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity get the same instance.
     */
    override val viewModel by activityViewModels<VodPreferencesViewModel>()
    /**
     * Items whose id matches no branch are ignored. preview_trailer_action sends RefreshIntent.
     */
    override val actionHandler: (ActionItem) -> Unit = { item ->
        when (item.id) {
            "preview_trailer_action" ->
                viewModel.setIntent(VodIntent.RefreshIntent)

            "truncate_series_action" ->
                viewModel.setIntent(VodIntent.TruncateSeries)

            "truncate_movies_action" ->
                viewModel.setIntent(VodIntent.TruncateMovies)
        }
    }

    override fun observeActionItems() {
        // launchWhenStarted suspends collection while the lifecycle is below STARTED and cancels
        // it when the scope is destroyed.
        lifecycleScope.launchWhenStarted {
            // Each emitted list replaces the whole itemsState value.
            viewModel.state.collectLatest { items ->
                itemsState.value = items
            }
        }
    }
}
