package com.cyleto.ui.base.keys

/**
 * Key material the protocol needs. The real values are not in the tree and stay unknown: each
 * is a setting, the JVM system property "zina.key.<NAME>" (e.g. -Dzina.key.LOGIN_IV=...), empty
 * when unset, and may be assigned at runtime. Tests and the stub server use their own values.
 */
object AppKeys {
    var API_KEY: String = System.getProperty("zina.key.API_KEY", "")

    //LOGIN
    var LOGIN_IV: String = System.getProperty("zina.key.LOGIN_IV", "")
    var LOGIN_KEY: String = System.getProperty("zina.key.LOGIN_KEY", "")

    // HOST UPDATE
    var HOST_UPDATE_IV: String = System.getProperty("zina.key.HOST_UPDATE_IV", "")
    var HOST_UPDATE_KEY: String = System.getProperty("zina.key.HOST_UPDATE_KEY", "")

    // CHANNEL
    var CHANNEL_IV: String = System.getProperty("zina.key.CHANNEL_IV", "")
    var CHANNEL_KEY: String = System.getProperty("zina.key.CHANNEL_KEY", "")

    //VOD
    var VOD_IV: String = System.getProperty("zina.key.VOD_IV", "")
    var VOD_KEY: String = System.getProperty("zina.key.VOD_KEY", "")
}
