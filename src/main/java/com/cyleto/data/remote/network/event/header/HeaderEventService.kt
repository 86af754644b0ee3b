package com.cyleto.data.remote.network.event.header

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Turns the server's reply header "x-app-action: <name>[/<arg>]" into ActionHeaderEvents for the
 * screens that listen (BaseFragment collects actionEvent while an actionEventListener is set).
 */
object HeaderEventService {
    private val _actionEvent = MutableSharedFlow<ActionHeaderEvent>(replay = 0, extraBufferCapacity = 1)
    val actionEvent: SharedFlow<ActionHeaderEvent> = _actionEvent.asSharedFlow()

    fun sendActionByName(name: String?, argument: String?) {
        val event = when (name) {
            "stop" -> ActionHeaderEvent.ContentStop
            "time" -> {
                // A missing or non-numeric argument drops the command.
                argument?.toIntOrNull() ?: return
                ActionHeaderEvent.ChangeTime(argument.toInt())
            }
            "reload" -> ActionHeaderEvent.ContentReload
            "refresh" -> ActionHeaderEvent.RefreshLogin
            "exit" -> ActionHeaderEvent.ExitApp
            else -> return
        }
        sendEvent(event)
    }

    private fun sendEvent(event: ActionHeaderEvent): Boolean = _actionEvent.tryEmit(event)
}
