/*
 * Request body sending a two-factor code; save_trusted_device defaults to true when not passed.
 */
package com.brilaria.core.network.model.two_f_a

import com.squareup.moshi.Json

data class CheckTwoFACodeBody(
    @Json(name = "code") val code: String,
    @Json(name = "save_trusted_device") val saveDevice: Boolean = true,
)
