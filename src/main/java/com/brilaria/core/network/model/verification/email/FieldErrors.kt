package com.brilaria.core.network.model.verification.email

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * The messages the server gives for one form field.
 */
@Serializable
data class FieldErrors(
    @JsonProperty("errors")
    val errors: List<String>? = null
)
