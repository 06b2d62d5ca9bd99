/*
 * Request body carrying an email address, with the identifier type defaulting to "email" unless
 * overridden.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CreateEmailVerificationUserBody(
    @SerializedName("email") val email: String,
    @SerializedName("identifier_type") val identifierType: String = "email",
)
