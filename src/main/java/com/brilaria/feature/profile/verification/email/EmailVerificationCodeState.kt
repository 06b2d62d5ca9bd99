/*
 * Holds the UI state for entering a six-field email code, where each entry in code is the text of
 * one field.
 */
package com.brilaria.feature.profile.verification.email

data class EmailVerificationCodeState(
    val success: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null,
    val code: List<String> = arrayListOf("", "", "", "", "", ""),
    val codeEntered: Boolean = false,
    val email: String = ""
)
