/*
 * Request body holding a single action string, written under the JSON key "action".
 */
package com.brilaria.core.network.model.two_f_a

import com.squareup.moshi.Json

data class InitiateTwoFABody(
    @Json(name = "action") val action: String
)
