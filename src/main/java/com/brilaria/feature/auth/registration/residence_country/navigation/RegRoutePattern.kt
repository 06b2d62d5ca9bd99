package com.brilaria.feature.auth.registration.residence_country.navigation

import kotlinx.serialization.Serializable

/**
 * A route dedicated to the registration route pattern.
 */
@Serializable
data object RegRoutePattern
