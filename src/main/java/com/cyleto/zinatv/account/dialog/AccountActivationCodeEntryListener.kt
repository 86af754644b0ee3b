/*
 * Callback through which the activation dialog hands back a completed code.
 */
package com.cyleto.zinatv.account.dialog

interface AccountActivationCodeEntryListener {
    fun sendCode(code: String)
}
