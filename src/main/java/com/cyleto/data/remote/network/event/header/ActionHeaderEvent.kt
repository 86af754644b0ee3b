/*
 * A closed set of server commands, so a when over them covers every case; only ChangeTime carries
 * a value.
 */
package com.cyleto.data.remote.network.event.header

/** A command the server pushes in the reply header "x-app-action". */
sealed class ActionHeaderEvent {
    object ContentStop : ActionHeaderEvent()
    data class ChangeTime(val time: Int) : ActionHeaderEvent()
    object ContentReload : ActionHeaderEvent()
    object RefreshLogin : ActionHeaderEvent()
    object ExitApp : ActionHeaderEvent()
}
