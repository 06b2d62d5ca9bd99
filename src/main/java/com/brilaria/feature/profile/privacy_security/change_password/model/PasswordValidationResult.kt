package com.brilaria.feature.profile.privacy_security.change_password.model

/**
 * The outcome of each new-password rule; the password is valid only when all three pass.
 */
data class PasswordValidationResult(
    val hasUppercaseLowercase: Boolean,
    val hasNumber: Boolean,
    val hasMinChars: Boolean,
) {
    val isValid: Boolean = hasUppercaseLowercase && hasNumber && hasMinChars
}
