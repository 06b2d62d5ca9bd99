/*
 * Checks a password against three separate rules and returns each outcome in a
 * PasswordValidationResult instead of one pass/fail flag, so callers can show which rules are met.
 */
package com.brilaria.feature.profile.privacy_security.change_password.model

import javax.inject.Inject

class PasswordValidator @Inject constructor() {
    fun validate(pass: String): PasswordValidationResult {
        return PasswordValidationResult(
            hasUppercaseLowercase = checkHasUppercaseLowercase(pass),
            hasNumber = checkHasNumber(pass),
            hasMinChars = checkHasMinChars(pass)
        )
    }

    /**
     * Length counts UTF-16 characters, so "Ab1cd" meets the five-character minimum and "Ab1c" does
     * not.
     */
    private fun checkHasMinChars(password: String): Boolean = password.length >= PASSWORD_MIN_LENGTH

    private fun checkHasUppercaseLowercase(password: String): Boolean = password.any { it.isUpperCase() } && password.any { it.isLowerCase() }

    private fun checkHasNumber(password: String): Boolean = password.any { it.isDigit() }

    companion object {
        private const val PASSWORD_MIN_LENGTH = 5
    }
}
