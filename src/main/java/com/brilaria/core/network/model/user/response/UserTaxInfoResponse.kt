/*
 * Tax info made of TIN, country and reason, all nullable. FatcaAddressBody.TaxInfo uses the same
 * three keys.
 */
package com.brilaria.core.network.model.user.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserTaxInfoResponse(
    @SerializedName("tin") val tin: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("reason") val reason: String? = null
)
