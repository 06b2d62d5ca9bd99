/*
 * Mirrors how the server nests its error body. Each field's messages sit under errors.children,
 * and citizenship sits one level deeper under the fatca child. Every level is nullable, so a
 * reader has to null-check each step down to the list of messages.
 */
package com.brilaria.core.domain.verification.model.address.errors

/**
 * Field errors the server returned for the address form.
 */
data class AddressVerificationErrors(
    val code: Int,
    val message: String?,
    val errors: Errors?,
) {
    data class Errors(val children: Children?)

    data class Children(
        val address: FieldErrors?,
        val city: FieldErrors?,
        val country: FieldErrors?,
        val fatca: FatcaChildren?,
        val zipcode: FieldErrors?,
        val birthday: FieldErrors?,
    )

    data class FatcaChildren(val children: FatcaFields?)

    data class FatcaFields(val citizenship: FieldErrors?)

    data class FieldErrors(val errors: List<String>?)
}
