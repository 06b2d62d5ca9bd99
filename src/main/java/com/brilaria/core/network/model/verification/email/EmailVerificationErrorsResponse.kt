/*
 * Error reply with an integer code, optional message and optional field errors, mapped for both
 * Jackson and kotlinx serialization.
 */
package com.brilaria.core.network.model.verification.email

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

@Serializable
data class EmailVerificationErrorsResponse(
    @JsonProperty("code")
    val code: Int,

    @JsonProperty("message")
    val message: String?,

    @JsonProperty("errors")
    val errors: EmailErrorsField?
)
