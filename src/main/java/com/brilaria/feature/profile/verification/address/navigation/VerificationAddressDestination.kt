/*
 * A serializable object used as the type-safe route for the address verification screen.
 */
package com.brilaria.feature.profile.verification.address.navigation

import kotlinx.serialization.Serializable

@Serializable
data object VerificationAddressDestination
