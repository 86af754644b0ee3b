/*
 * Holds one SplashState in a StateFlow. onEvent records a PermissionResult by copying the state,
 * permissionsGranted stays null until the first result, and a repeated equal result emits nothing
 * to collectors.
 */
package screens

import androidx.lifecycle.ViewModel
import events.SplashEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The splash screen's own state: whether the storage permission was granted (null: not known yet). */
data class SplashState(val permissionsGranted: Boolean? = null)

class SplashViewModel : ViewModel() {
    val mutableState = MutableStateFlow(SplashState())

    val state: StateFlow<SplashState> = mutableState.asStateFlow()

    fun onEvent(event: SplashEvent) {
        when (event) {
            is SplashEvent.PermissionResult ->
                mutableState.value = mutableState.value.copy(permissionsGranted = event.granted)
        }
    }
}
