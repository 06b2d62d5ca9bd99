/*
 * Public serializable route that names the whole verification graph for outside callers.
 */
package com.brilaria.feature.profile.verification.status.navigation

import kotlinx.serialization.Serializable

@Serializable
data object VerificationNavigationRoutePattern
