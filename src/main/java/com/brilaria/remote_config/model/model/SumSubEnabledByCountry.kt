/*
 * Per-country SumSub availability flag; absent fields decode to an empty country and true.
 */
package com.brilaria.remote_config.model.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SumSubEnabledByCountry(
    val country: String = "",
    @SerialName("is_sumsub_available") val isSumSubAvailable: Boolean = true,
)
