/*
 * Holds the change-password screen's input, the new password's validation result, a loading flag
 * and a server error, and derives from them whether submitting is allowed and which field shows
 * the error.
 */
package com.brilaria.feature.profile.privacy_security.change_password

import com.brilaria.designsystem.UiText
import com.brilaria.feature.profile.privacy_security.change_password.model.PasswordValidationResult

data class ChangePasswordState(
    val oldPassword: String = "",
    val newPassword: String = "",
    val newPasswordValidationResult: PasswordValidationResult = PasswordValidationResult(
        false,
        false,
        false,
    ),
    val isLoading: Boolean = false,
    val errorType: PasswordErrorType? = null,
    val error: String? = null,

    ) {
    /**
     * Body properties are computed in the constructor, so each copy() recomputes them; any
     * non-null error blocks submitting until a setter clears it.
     */
    val canContinue: Boolean = newPasswordValidationResult.isValid &&
            isLoading.not() &&
            error == null
    val isOldPasswordError: Boolean = errorType == PasswordErrorType.OLD_PASSWORD
    val isNewPasswordError: Boolean = errorType == PasswordErrorType.NEW_PASSWORD
    /**
     * Only the field named by errorType gets the message, so OTHER leaves both fields without
     * supporting text.
     */
    val oldSupportingText: UiText.DynamicString? = if (isOldPasswordError) {
        UiText.DynamicString(error.orEmpty())
    } else {
        null
    }
    val newSupportingText: UiText.DynamicString? = if (isNewPasswordError) {
        UiText.DynamicString(error.orEmpty())
    } else {
        null
    }
}
