/*
 * Jackson maps this error body into a numeric code, a message and nested per-field messages. Every
 * level below code is nullable, so a field without errors stays null and readers chain safe calls
 * down to FieldErrors.errors.
 */
package com.brilaria.core.network.model.verification.address.errors

import com.brilaria.core.network.model.verification.email.FieldErrors
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Error body of a failed address (FATCA) save: errors.children.<field>.errors, citizenship one
 * level deeper under fatca.
 */
data class AddressVerificationErrorsResponse(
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
     * Each form field maps to a FieldErrors, except fatca, which is another nested object.
     */
    data class Children(
        @JsonProperty("address") val address: FieldErrors?,
        @JsonProperty("city") val city: FieldErrors?,
        @JsonProperty("country") val country: FieldErrors?,
        @JsonProperty("fatca") val fatca: FatcaChildren?,
        @JsonProperty("zipcode") val zipcode: FieldErrors?,
        @JsonProperty("birthday") val birthday: FieldErrors?,
    )

    /**
     * Citizenship errors are reached as children.fatca.children.citizenship.
     */
    data class FatcaChildren(
        @JsonProperty("children") val children: FatcaFields?
    )

    data class FatcaFields(
        @JsonProperty("citizenship") val citizenship: FieldErrors?
    )
}
