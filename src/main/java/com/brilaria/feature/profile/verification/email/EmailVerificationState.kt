/*
 * Immutable snapshot of the email verification screen, from the entered address through loading,
 * error messages and the flag to open the next screen.
 */
package com.brilaria.feature.profile.verification.email

import com.brilaria.designsystem.UiText

data class EmailVerificationState(
    val email: String = "",
    val canProceed: Boolean = false,
    val loading: Boolean = false,
    val openNextScreen: Boolean = false,
    val error: Boolean = false,
    val errorInfo: List<UiText>? = null
)
