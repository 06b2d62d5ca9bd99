/*
 * Type-safe, serializable route key for the privacy and security destination.
 */
package com.brilaria.feature.profile.privacy_security.navigation

import kotlinx.serialization.Serializable

@Serializable
data object PrivacySecurityNavigationRoute
