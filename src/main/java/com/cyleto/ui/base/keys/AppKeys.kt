/*
 * Holds process-wide mutable strings: one API key, plus an IV and key pair each for login, host
 * update, channel and VOD.
 */
package com.cyleto.ui.base.keys

object AppKeys {
    var API_KEY: String = ""

    //LOGIN
    var LOGIN_IV: String = ""
    var LOGIN_KEY: String = ""

    // HOST UPDATE
    var HOST_UPDATE_IV: String = ""
    var HOST_UPDATE_KEY: String = ""

    // CHANNEL
    var CHANNEL_IV: String = ""
    var CHANNEL_KEY: String = ""

    //VOD
    var VOD_IV: String = ""
    var VOD_KEY: String = ""
}
