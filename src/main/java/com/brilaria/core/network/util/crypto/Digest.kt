/*
 * Hashes a string's UTF-8 bytes with SHA-1 and writes the digest as lowercase hex.
 */
package com.brilaria.core.network.util.crypto

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Digest {

    @Throws(NoSuchAlgorithmException::class)
    fun sha1(base: String): String {
        return hash(base, "SHA-1")
    }

    /**
     * MessageDigest.getInstance throws NoSuchAlgorithmException for an unknown name, and SHA-1
     * yields 20 bytes, so the result has 40 hex characters.
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun hash(base: String, alg: String): String {
        // Lowercase hex, each byte padded to two digits
        return MessageDigest.getInstance(alg)
            .digest(base.toByteArray(Charset.forName("UTF-8")))
            .fold(StringBuilder(), { sb, it ->
                val hex = Integer.toHexString(it.toInt() and 0xFF)
                // Masking to 0..255 turns byte -1 into ff, not a sign-extended string.
                if (hex.length == 1) {
                    sb.append('0')
                }
                sb.append(hex)
            })
            .toString()
    }
}
