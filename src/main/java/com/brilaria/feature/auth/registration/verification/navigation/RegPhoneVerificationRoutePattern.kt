/*
 * Serializable singleton route with no arguments, so every reference is the same value.
 */
package com.brilaria.feature.auth.registration.verification.navigation

import kotlinx.serialization.Serializable

@Serializable
data object RegPhoneVerificationRoutePattern
