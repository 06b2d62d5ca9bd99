/*
 * Bundles a user's names, contacts, country, password, verification code and method, and
 * jurisdiction into one value; contact fields may be null.
 */
package com.brilaria.core.domain.authorization.usecase

data class UserDataParameters(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val countryId: String,
    val phone: String?,
    val password: String,
    val affid: String?,
    val verificationCode: String,
    val method: RegistrationVerificationType,
    val jurisdiction: String
)
