/*
 * Produces the MD5 digest of a string's UTF-8 bytes as 32-character lowercase hex.
 */
package com.cyleto.ui.base.hashing

import java.math.BigInteger
import java.security.MessageDigest

object HashGenerator {
    fun generateMd5Hash(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val bytes = md.digest(input.toByteArray())
        // Padding restores leading zeros that BigInteger drops.
        return BigInteger(1, bytes).toString(16).padStart(32, '0')
    }
}
