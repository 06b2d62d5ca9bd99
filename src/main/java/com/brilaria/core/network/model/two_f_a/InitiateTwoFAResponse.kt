/*
 * Moshi model pairing a DeliveryMethod, parsed from "sms" or "email", with a recipient string.
 */
package com.brilaria.core.network.model.two_f_a

import com.squareup.moshi.Json

data class InitiateTwoFAResponse(
    @Json(name = "delivery_method") val method: DeliveryMethod,
    @Json(name = "recipient") val recipient : String
)
