package com.brilaria.feature.auth.registration.residence_country.navigation

import kotlinx.serialization.Serializable

/**
 * A route dedicated to the registration country of residence screen.
 */
@Serializable
data object RegCountryOfResidenceRoute
