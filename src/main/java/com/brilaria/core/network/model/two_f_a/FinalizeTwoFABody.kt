/*
 * Request body with a code sent under two_factor_auth_code; the method defaults to "totp".
 */
package com.brilaria.core.network.model.two_f_a

import com.squareup.moshi.Json

data class FinalizeTwoFABody(
    @Json(name = "two_factor_auth_code") val code: String,
    @Json(name = "two_factor_auth_method") val method: String = "totp",
)
