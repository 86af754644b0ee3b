/*
 * A single-method interface, so a screen can pass a lambda that receives each action event.
 */
package actions

import com.cyleto.data.remote.network.event.header.ActionHeaderEvent

/** A screen that acts on the server's commands (response header x-app-action) while it is resumed. */
fun interface ActionEventListener {
    fun onActionEvent(event: ActionHeaderEvent)
}
