/*
 * Shared mutable lists marked @JvmField, so Java code reads and changes them directly; both start
 * empty.
 */
package channels

import app.model.Channel

/** Channel lists the main response may hand over (favourites, history), kept for the process. */
object ChannelLists {
    @JvmField
    val favorites: MutableList<Channel> = mutableListOf()

    @JvmField
    val history: MutableList<Channel> = mutableListOf()
}
