/*
 * Checks that the app's decryptor, once TestCrypto.useTestKeys has installed the login IV and key,
 * turns the hex text from TestCrypto.encrypt back into the original login string.
 */
package com.cyleto.ui.base.keys

import app.decryptor.DecryptorConstantsKt.getDecryptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AESDecryptionTest {

    @Test
    fun decryptsTheLoginKeyTheStubEncrypted() {
        TestCrypto.useTestKeys()
        val encrypted = TestCrypto.encrypt(TestCrypto.LOGIN_PLAIN, TestCrypto.LOGIN_IV, TestCrypto.LOGIN_KEY)

        assertEquals(TestCrypto.LOGIN_PLAIN, getDecryptor().decrypt(encrypted))
    }
}
