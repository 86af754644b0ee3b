@file:JvmName("DecryptorConstantsKt")

package app.decryptor

import app.text.TextHolder
import com.cyleto.ui.base.keys.AESDecryption
import com.cyleto.ui.base.keys.AppKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Built on first use by DefaultDecryptorFactory and reused by every getDecryptor call
 * afterwards.
 */
val decryptorLazy: Lazy<AESDecryption> = lazy(DefaultDecryptorFactory.INSTANCE)

fun getDecryptor(): AESDecryption = decryptorLazy.value

/**
 * Runs the key derivation on the IO dispatcher and resumes the caller with a per-channel
 * AESDecryption.
 */
suspend fun createChannelDecryptor(channelNumber: TextHolder): AESDecryption = withContext(Dispatchers.IO) {
    // Decrypts the channel's text with the shared default decryptor before deriving the suffix.
    val channelHash = getDecryptor().decrypt(channelNumber.text)
    // The last 8 characters of the decrypted value extend the base key material. For a value
    // shorter than 8 characters substring throws, so the suffix falls back to an empty string and
    // the base key material is used unchanged.
    val indexKey = try {
        channelHash.substring(channelHash.length - 8)
    } catch (ex: StringIndexOutOfBoundsException) {
        ""
    }
    // Both halves get the same suffix: the channel IV plus suffix, and the channel key plus suffix.
    AESDecryption(AppKeys.CHANNEL_IV + indexKey, AppKeys.CHANNEL_KEY + indexKey)
}
