/*
 * Carries a user's personal data; only country is required, and affid defaults to null.
 */
package com.brilaria.core.domain.authorization.usecase

data class PersonalDataParams(
    val country: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val affid: String? = null
)
