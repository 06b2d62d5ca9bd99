package com.brilaria.core.network.rest.calendar

/**
 * What ApiRequestSigner hands to a calendar call: the public key, the sha1 hash and the
 * yyyyMMddHHmm UTC stamp the hash was made with.
 */
data class SignatureData(
    val publicKey: String,
    val hash: String,
    val currentTime: String
)
