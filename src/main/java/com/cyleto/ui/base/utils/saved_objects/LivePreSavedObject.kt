/*
 * Keeps a record time and a time-getter URL; the URL can be read anywhere but only changed through
 * setTimeGetterUrl.
 */
package com.cyleto.ui.base.utils.saved_objects

object LivePreSavedObject {

    var recordTime: Long = 0L
    var getTimeUrl: String = ""
        private set

    fun setTimeGetterUrl(url: String) {
        this.getTimeUrl = url
    }

}
