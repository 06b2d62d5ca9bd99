/*
 * Serializable type-safe route key identifying the password recovery screen destination.
 */
package com.brilaria.feature.auth.login.navigation.recovery

import kotlinx.serialization.Serializable

@Serializable
data object LoginRecoveryPasswordRoute
