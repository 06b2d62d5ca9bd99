/*
 * Serializable route of the screen itself, which serves as its graph's start destination.
 */
package com.brilaria.feature.auth.registration.complete_personal_data.navigation

import kotlinx.serialization.Serializable

@Serializable
data object CompletePersonalDataRoute
