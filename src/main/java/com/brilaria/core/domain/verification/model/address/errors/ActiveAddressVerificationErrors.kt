package com.brilaria.core.domain.verification.model.address.errors

/**
 * The messages to show under each field of the address form.
 */
data class ActiveAddressVerificationErrors(
    val address: List<String>? = null,
    val city: List<String>? = null,
    val country: List<String>? = null,
    val citizenship: List<String>? = null,
    val zipcode: List<String>? = null,
    val birthday: List<String>? = null,
)
