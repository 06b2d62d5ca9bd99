/*
 * Argument-free, type-safe navigation route for the login help screen.
 */
package com.brilaria.feature.auth.login.navigation.recovery

import kotlinx.serialization.Serializable

@Serializable
data object LoginHelpDestination
