/*
 * Has the same code, message and errors layout as AddressVerificationErrorsResponse, with phone as
 * the only field. Everything below code is nullable.
 */
package com.brilaria.core.network.model.verification.address.phone

import com.brilaria.core.network.model.verification.email.FieldErrors
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Error body of a failed phone verification request: errors.children.phone.errors.
 */
data class PhoneVerificationErrorsResponse(
    @JsonProperty("code")
    val code: Int,

    @JsonProperty("message")
    val message: String?,

    @JsonProperty("errors")
    val errors: Errors?
) {
    data class Errors(
        @JsonProperty("children")
        val children: Children?
    )

    /**
     * Only phone is mapped as a child here.
     */
    data class Children(
        @JsonProperty("phone")
        val phone: FieldErrors?
    )
}
