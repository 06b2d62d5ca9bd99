/*
 * Produces the signing values for two backends. One is a lowercase hex MD5 of a token joined to
 * the marketplace key. The other is a Base64 string of the client name and a SHA-256 hex of the
 * request parts plus the trader key. The client name and trader key are read from string resources
 * once, at construction, while the marketplace key is read on each call.
 */
package com.brilaria.core.network.check

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.brilaria.core.domain.check.AccessManager
import com.brilaria.core.network.R
import java.nio.charset.Charset
import java.security.MessageDigest

class AccessManagerImpl(private val context: Context) : AccessManager {

    private val mTraderKey: String = context.getString(R.string.traderroom_trader_key)
    private val client = context.getString(R.string.traderroom_api_client)

    override fun hashMarketplaceData(token: String?): String {
        // Because of the string template, a null token becomes the literal text "null" before
        // hashing.
        return md5("$token${context.getString(R.string.marketplace_trader_key)}")
    }

    // Builds "client:sha256(request parts + trader key)" and encodes it as Base64.
    override fun hashTraderRoomData(
        context: Context?,
        method: String?,
        uri: String?,
        uaheader: String?,
        acheader: String?,
        auheader: String?
    ): String {

        // The parts are joined with no separators, so the digest depends on this exact order, and
        // a null part appends the text "null".
        val sb = StringBuilder()

        sb.append(method)
        sb.append(uri)
        sb.append(uaheader)
        sb.append(acheader)

        // A null or empty authorization header is left out entirely rather than adding "null".
        if (!TextUtils.isEmpty(auheader)) {

            sb.append(auheader)

        }

        sb.append(mTraderKey)

        val encrypted = sha256(sb.toString())

        val data = "$client:$encrypted"

        return Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP)
    }

    override fun getEncryptKey(): String = mTraderKey

    companion object {

        fun md5(base: String): String {
            return hash(base, "MD5")
        }

        fun sha256(base: String): String {
            return hash(base, "SHA-256")
        }

        private fun hash(base: String, alg: String): String {
            try {
                val digest = MessageDigest.getInstance(alg)
                val hash = digest.digest(base.toByteArray(Charset.forName("UTF-8")))
                val hexString = StringBuffer()

                for (aHash in hash) {
                    // Masking with 0xff turns signed bytes into 0 to 255, so byte -1 gives "ff",
                    // and byte 10 gives "a", which is padded to "0a". The output therefore has two
                    // characters per byte: 32 for MD5 and 64 for SHA-256.
                    val hex = Integer.toHexString(0xff and aHash.toInt())
                    if (hex.length == 1) {
                        hexString.append('0')
                    }
                    hexString.append(hex)
                }
                return hexString.toString()
            } catch (ex: Exception) {
                // Any failure, such as an unknown algorithm name, is rethrown unchecked.
                throw RuntimeException(ex)
            }

        }
    }


}
