package com.brilaria.feature.launcher.vm.model

/**
 * How an authorized user confirms themselves on launch.
 */
sealed interface ReauthenticationProtectionType {
    data class PASSCODE(val withBiometrics: Boolean) : ReauthenticationProtectionType
    data object NONE : ReauthenticationProtectionType
}
