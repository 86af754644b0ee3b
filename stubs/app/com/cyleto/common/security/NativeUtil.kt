package com.cyleto.common.security

import com.cyleto.ui.base.hashing.HashGenerator

/**
 * STAND-IN for the native library behind NativeUtil (not in the tree; its algorithm for the
 * "x-app-auth-token" header is unknown and is not recovered here). It signs the user id and the
 * time with the tree's Java hash (MD5) and the setting "zina.authSecret" (JVM system property,
 * empty by default). The stub server does not check the header.
 */
object NativeUtil {
    private val secret: String = System.getProperty("zina.authSecret", "")

    fun generateHashedHeader(userId: String, epochSeconds: Long): String =
        HashGenerator.generateMd5Hash("$secret,$userId,$epochSeconds")
}
