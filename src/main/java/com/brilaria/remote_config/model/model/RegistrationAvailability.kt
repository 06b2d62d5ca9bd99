/*
 * Per-country SMS availability flag; absent fields decode to an empty country and true.
 */
package com.brilaria.remote_config.model.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegistrationAvailability(
    val country: String = "",
    @SerialName("is_sms_available") val isSmsAvailable: Boolean = true,
)
