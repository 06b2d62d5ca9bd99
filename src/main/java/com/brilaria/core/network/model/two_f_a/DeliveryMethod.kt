/*
 * Enum of delivery channels; Moshi maps the lowercase JSON values "sms" and "email" to these
 * constants.
 */
package com.brilaria.core.network.model.two_f_a

import com.squareup.moshi.Json

enum class DeliveryMethod{
    @Json(name = "sms") SMS,
    @Json(name = "email") EMAIL
}
