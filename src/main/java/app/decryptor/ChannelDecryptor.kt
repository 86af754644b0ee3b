package app.decryptor

import app.text.TextHolder
import com.cyleto.ui.base.keys.AESDecryption
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Kotlin callers' suspending form of DecryptorConstantsKt.createChannelDecryptor. */
suspend fun createChannelDecryptor(channelNumber: TextHolder): AESDecryption =
    suspendCoroutineUninterceptedOrReturn { DecryptorConstantsKt.createChannelDecryptor(channelNumber, it) }
