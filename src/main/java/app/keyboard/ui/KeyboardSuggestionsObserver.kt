/*
 * Forwards each character list from the keyboard's view model to its key adapter, so the keys show
 * the latest emission.
 */
package app.keyboard.ui

import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import kotlinx.coroutines.flow.collect

class KeyboardSuggestionsObserver(private val keyboard: ZinaKeyboard) {

    suspend fun observe() {
        val viewModel = ZinaKeyboard.viewModelOf(keyboard)

        viewModel.characters.collect { items ->
            keyboard.keyAdapter.submitList(items)
        }
    }
}
