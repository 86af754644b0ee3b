package app.keyboard.ui

import com.istar.onlinetv.R
import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import keyboard.KeysState
import kotlinx.coroutines.flow.collect

class KeyboardModeObserver(
    private val keyboard: ZinaKeyboard
) {

    suspend fun observe() {
        val viewModel = keyboard.viewModelOf

        // Every emitted state restyles the keyboard, so the labels and hidden views always follow
        // the latest state.
        viewModel.keyboardState.collect { state ->
            keyboard.binding.loadingIndicator.isSelected = state.keysState is KeysState.Loading

            // Each state hides a different marker view in the layout and sets its own switch and
            // case labels.
            when (state.keysState) {

                is KeysState.Idle,
                is KeysState.Loading -> {


                    // Idle and Loading share the same layout and labels.
                    keyboard.binding.keyboardLayout.hideView(R.id.hideLanguageSwitchStart)

                    keyboard.binding.run {
                        switchLabel.text = keyboard.context.getText(R.string.arabic)
                        caseLabel.text = keyboard.context.getText(R.string.amp_123)
                    }
                }

                is KeysState.Ready -> {

                    // Ready changes only the switch label; the case label keeps its earlier text.
                    keyboard.binding.keyboardLayout.hideView(R.id.hideNumericsEnd)

                    keyboard.binding.run {
                        switchLabel.text = keyboard.context.getText(R.string.abc)
                    }
                }

                is KeysState.Failed -> {


                    keyboard.binding.keyboardLayout.hideView(R.id.hideLanguageSwitchEnd)

                    keyboard.binding.run {
                        switchLabel.text = keyboard.context.getText(R.string.arabic)
                        caseLabel.text = keyboard.context.getText(R.string.Aa_Bb)
                    }
                }
            }
        }
    }
}
