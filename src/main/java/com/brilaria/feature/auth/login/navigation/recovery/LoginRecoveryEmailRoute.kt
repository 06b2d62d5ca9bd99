/*
 * Navigation destination whose optional email is serialized into the route arguments.
 */
package com.brilaria.feature.auth.login.navigation.recovery

import kotlinx.serialization.Serializable

@Serializable
data class LoginRecoveryEmailRoute(
    val initialEmail: String?
)
