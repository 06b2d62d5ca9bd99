/*
 * Type-safe navigation route carrying an optional username and country id, both null by default.
 */
package com.brilaria.feature.auth.login.navigation.validation

import kotlinx.serialization.Serializable

@Serializable
data class LoginValidationRoute(
    val username: String? = null,
    val countryId: String? = null,
)
