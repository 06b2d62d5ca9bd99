/*
 * Moshi model holding a secret string and a QR code URL from the response.
 */
package com.brilaria.core.network.model.two_f_a

import com.squareup.moshi.Json

data class CheckTwoFAVerificationCodeResponse(
    @Json(name = "secret") val secret: String,
    @Json(name = "qr_code_url") val url: String,
)
