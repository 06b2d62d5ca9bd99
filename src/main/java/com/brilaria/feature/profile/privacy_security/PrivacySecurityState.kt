/*
 * Immutable screen state in which every toggle and dialog flag starts false and loading starts
 * true.
 */
package com.brilaria.feature.profile.privacy_security

data class PrivacySecurityState(
    val isBiometricsChecked: Boolean = false,
    val isTwoFAChecked: Boolean = false,
    val showBiometrics: Boolean = false,
    val isPasscodeEnabled: Boolean = false,
    val showSecurityDialog: Boolean = false,
    val loading: Boolean = true,
)
