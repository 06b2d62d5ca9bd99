/*
 * Builds time-bound request credentials by hashing the private key with the current UTC time, and
 * pairs the result with the public key and the timestamp that was used.
 */
package com.brilaria.core.network.rest.calendar

import com.brilaria.core.domain.utils.CurrentTime
import com.brilaria.core.network.util.crypto.Digest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ApiRequestSigner (
    private val publicKey: String,
    private val privateKey: String,
    private val currentTime: CurrentTime
) {
    @Throws(NoSuchAlgorithmException::class)
    fun generateSignature(): SignatureData {
        // The timestamp has minute resolution and is fixed to UTC, so every call within the same
        // UTC minute yields the same signature whatever the device time zone.
        val formatter = SimpleDateFormat("yyyyMMddHHmm", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val asOf = formatter.format(currentTime.currentTimeMillis())
        // The same asOf string goes into the hash and into SignatureData, so the receiver can
        // rebuild the hash.
        return SignatureData(publicKey, Digest.sha1(privateKey + asOf), asOf)
    }
}
