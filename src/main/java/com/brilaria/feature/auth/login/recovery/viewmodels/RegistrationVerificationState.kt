/*
 * Immutable snapshot of verification screen input, loading, validity and error state.
 */
package com.brilaria.feature.auth.login.recovery.viewmodels

data class RegistrationVerificationState(
    val username: String = "",
    val password: String = "",
    val code: List<String> = arrayListOf("", "", "", "", "", ""),
    val isCodeInvalid: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null,
    val versionName: String = "",
)
