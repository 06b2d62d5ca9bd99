/*
 * Serializable type-safe destination for the create-account screen within its nested graph.
 */
package com.brilaria.feature.auth.registration.create_account.navigation

import kotlinx.serialization.Serializable

@Serializable
data object RegCreateAccountRoute
