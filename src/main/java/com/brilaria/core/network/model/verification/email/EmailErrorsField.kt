package com.brilaria.core.network.model.verification.email

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * The field errors of a failed email verification request: errors.children.email.errors.
 */
@Serializable
data class EmailErrorsField(
    @JsonProperty("children")
    val children: Children? = null
) {
    @Serializable
    data class Children(
        @JsonProperty("email")
        val email: FieldErrors? = null
    )
}
