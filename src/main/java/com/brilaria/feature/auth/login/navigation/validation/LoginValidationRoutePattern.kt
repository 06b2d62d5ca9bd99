/*
 * Serializable object with no arguments, usable as a type-safe navigation destination.
 */
package com.brilaria.feature.auth.login.navigation.validation

import kotlinx.serialization.Serializable

@Serializable
data object LoginValidationRoutePattern
