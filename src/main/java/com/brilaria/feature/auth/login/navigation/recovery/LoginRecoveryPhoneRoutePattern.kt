package com.brilaria.feature.auth.login.navigation.recovery

import kotlinx.serialization.Serializable

/**
 * Route of the nested phone recovery graph, kept separate from its start destination's route.
 */
@Serializable
data object LoginRecoveryPhoneRoutePattern
