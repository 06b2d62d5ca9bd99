/*
 * The user's country, with id held as a string. Every field defaults to null, so
 * UserCountryResponse() builds an empty one, as FatcaAddressResponse uses it.
 */
package com.brilaria.core.network.model.user.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserCountryResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone_code") val phoneCode: String? = null
)
