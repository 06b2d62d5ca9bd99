package com.brilaria.feature.launcher.navigation

import kotlinx.serialization.Serializable

/**
 * Route to the passcode screen
 *
 * [hasFingerprint] user has enabled fingerprint access
 */
@Serializable
internal data class LaunchPasscodeRoute(val hasFingerprint: Boolean)
