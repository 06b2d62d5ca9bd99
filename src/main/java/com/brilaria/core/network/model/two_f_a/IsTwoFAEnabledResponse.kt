/*
 * Moshi model reading the camelCase isTwoFactorAuthEnabled key into the isTwoFAEnabled flag.
 */
package com.brilaria.core.network.model.two_f_a

import com.squareup.moshi.Json

data class IsTwoFAEnabledResponse(
    @Json(name = "isTwoFactorAuthEnabled") val isTwoFAEnabled: Boolean
)
