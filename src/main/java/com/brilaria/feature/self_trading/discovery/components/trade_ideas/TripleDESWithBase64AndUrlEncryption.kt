/*
 * Encrypts text with Triple DES, using the UTF-8 bytes of a key string. The result is
 * Base64-encoded without line breaks and then URL-encoded, so it can be placed directly in a query
 * parameter.
 */
package com.brilaria.feature.self_trading.discovery.components.trade_ideas

import android.util.Base64

import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

internal class TripleDESWithBase64AndUrlEncryption {
    companion object {
        private const val ENCRYPTION_ALGORITHM = "DESede/ECB/PKCS7Padding"
        private const val ENCRYPTION_KEY_TYPE = "DESede"
        private val CHARSET_UTF8 = StandardCharsets.UTF_8.name()
    }

    /**
     * The key's UTF-8 bytes are used as the DESede key as they are. A byte length that DESede does
     * not accept makes cipher.init throw.
     */
    fun encrypt(key: String, msg: String): String {
        val desEdeKey: SecretKey = SecretKeySpec(
            key.toByteArray(charset = Charset.forName(CHARSET_UTF8)),
            ENCRYPTION_KEY_TYPE
        )
        val cipher: Cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, desEdeKey)
        val bytes = cipher.doFinal(msg.toByteArray(charset = Charset.forName(CHARSET_UTF8)))
        val base64Str = Base64.encodeToString(bytes, Base64.NO_WRAP)
        // URL encoding turns the Base64 characters '+', '/' and '=' into percent escapes; for
        // example, '+' becomes %2B.
        return URLEncoder.encode(base64Str, CHARSET_UTF8)
    }
}
