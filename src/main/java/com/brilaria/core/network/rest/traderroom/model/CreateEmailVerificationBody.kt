/*
 * Request body that wraps a CreateEmailVerificationUserBody under a "user" key, annotated for both
 * Gson and kotlinx serialization.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CreateEmailVerificationBody(
    @SerializedName("user")
    val user: CreateEmailVerificationUserBody,
)
