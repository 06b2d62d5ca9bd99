package com.brilaria.core.domain.utils.extension

import androidx.biometric.BiometricManager

/**
 * Only strong biometrics count; no hardware or nothing enrolled gives false.
 */
fun BiometricManager.canUseBiometrics(): Boolean =
    canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
