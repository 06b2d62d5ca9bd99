/*
 * Groups a username and country with the channel used to verify registration.
 */
package com.brilaria.core.domain.authorization.usecase

data class RegistrationVerificationData(
    val username: String,
    val verificationType: RegistrationVerificationType,
    val country: String
)
