/*
 * Personal contact data carried in the login answer's person field.
 */
package com.brilaria.core.network.marketplace.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * All fields are optional and default to null, so any subset of keys parses.
 */
@Serializable
data class PersonInfoResponse(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null
)
