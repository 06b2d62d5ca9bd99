/*
 * Serializable type-safe key for the nested graph that wraps the create-account flow.
 */
package com.brilaria.feature.auth.registration.create_account.navigation

import kotlinx.serialization.Serializable

@Serializable
data object RegCreateAccountRoutePattern
