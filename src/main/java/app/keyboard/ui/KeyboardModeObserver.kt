/*
 * Renders each emitted keyboard UI state. The caps-lock key is selected only in CapsLock. The root
 * layout moves to a transition state that hides one switch key. The language and mode keys get
 * labels that match the current layout.
 */
package app.keyboard.ui

import com.istar.onlinetv.R
import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import keyboard.KeysState
import kotlinx.coroutines.flow.collect

class KeyboardModeObserver(
    private val keyboard: ZinaKeyboard
) {

    suspend fun observe() {
        val viewModel = ZinaKeyboard.viewModelOf(keyboard)

        viewModel.uiState.collect { state ->
            keyboard.binding.capsLock.isSelected = state.keysState is KeysState.CapsLock

            when (state.keysState) {

                is KeysState.Default,
                is KeysState.CapsLock -> {


                    // Latin lower and upper case share the same layout and labels.
                    keyboard.binding.root.transitionToState(R.id.hideLanguageSwitchStart)

                    keyboard.binding.run {
                        languageSwitch.text = keyboard.context.getText(R.string.arabic)
                        // Resets the mode key label, which the numerics branch replaces with the
                        // case-switch label.
                        numberAndSymbols.text = keyboard.context.getText(R.string.amp_123)
                    }
                }

                is KeysState.Arabic -> {

                    // Arabic changes only the switch label; the case label keeps its earlier text.
                    keyboard.binding.root.transitionToState(R.id.hideNumericsEnd)

                    keyboard.binding.run {
                        languageSwitch.text = keyboard.context.getText(R.string.abc)
                    }
                }

                is KeysState.Numerics -> {


                    // Numerics keeps the Arabic switch label, as the Latin branches do, but the
                    // mode key shows the case-switch text in place of the number text.
                    keyboard.binding.root.transitionToState(R.id.hideLanguageSwitchEnd)

                    keyboard.binding.run {
                        languageSwitch.text = keyboard.context.getText(R.string.arabic)
                        numberAndSymbols.text = keyboard.context.getText(R.string.Aa_Bb)
                    }
                }
            }
        }
    }
}
