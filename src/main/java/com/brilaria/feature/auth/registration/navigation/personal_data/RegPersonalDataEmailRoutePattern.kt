/*
 * Serializable data object route with no arguments, so only one instance exists.
 */
package com.brilaria.feature.auth.registration.navigation.personal_data

import kotlinx.serialization.Serializable

@Serializable
data object RegPersonalDataEmailRoutePattern
