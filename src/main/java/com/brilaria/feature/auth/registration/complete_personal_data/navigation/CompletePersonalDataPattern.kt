/*
 * Serializable key for the nested complete-personal-data graph; navigating to it opens the graph.
 */
package com.brilaria.feature.auth.registration.complete_personal_data.navigation

import kotlinx.serialization.Serializable

@Serializable
data object CompletePersonalDataPattern
