/*
 * Builds the themes preference screen. An action with id "dynamic_theme_action" runs
 * toggleVodDynamicTheme on the view model's io dispatcher, and observeActionItems copies each list
 * emitted by viewModel.state into itemsState.
 */
package elvemex

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.istar.onlinetv.R
import com.cyleto.zina.tv.preferences.screens.themes.ElveMexViewModel
import kotlinx.coroutines.launch
import app.preferences.PreferenceActionItem as ActionItem
import app.ui.vodpreferences.BasePreferencesFragment as BaseActionFragment

class ElveMexFragment(onFocusLose: () -> Unit) : BaseActionFragment<ElveMexViewModel>(onFocusLose) {
    /**
     * Android recreates fragments through a no-argument constructor, so this one passes a no-op
     * focus-loss callback.
     */
    constructor() : this({})
    companion object {
        const val initialValue = 0
    }
    override val viewModel: ElveMexViewModel by activityViewModels()
    override val titleRes: Int = R.string.themes
    override val actionHandler: (ActionItem) -> Unit = { action ->
        when (action.id) {
            "dynamic_theme_action" -> {
                val model = viewModel
                // Launched in viewModelScope rather than a fragment scope, so the toggle is not
                // cancelled when this fragment's view is destroyed.
                model.viewModelScope.launch(model.dispatchers.io) { toggleVodDynamicTheme(model) }
            }
        }
    }
    override fun observeActionItems() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect { items ->
                itemsState.value = items
            }
        }
    }
}
