package com.brilaria.core.domain.user.model

/**
 * The user's tax details: identification number, the country it is from, or why there is none.
 */
data class UserTaxInfo(
    val taxIdentifierNumber: String? = null,
    val country: String? = null,
    val reason: String? = null,
)
