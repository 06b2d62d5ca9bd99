/*
 * Internal serializable route that identifies the verification status start screen.
 */
package com.brilaria.feature.profile.verification.status.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object VerificationNavigationRoute
