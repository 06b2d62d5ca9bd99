/*
 * Request body carrying an approval code, with the method defaulting to "totp" when not passed.
 */
package com.brilaria.core.network.model.two_f_a

import com.squareup.moshi.Json

data class CheckTwoFAVerificationCodeBody(
    @Json(name = "approval_code") val code: String,
    @Json(name = "two_factor_auth_method") val method: String = "totp",
)
