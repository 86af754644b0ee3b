/*
 * Holds the user agent that requests share; it stays null until something assigns it.
 */
package com.cyleto.data.remote.network

/** Values every request carries; DEVICE_USER_AGENT is sent as "user-agent" when set. */
object NetworkConstants {
    var DEVICE_USER_AGENT: String? = null
}
