/*
 * Holds loading, error and success flags and the phone; code starts as six empty slots.
 */
package com.brilaria.feature.profile.verification.phone

data class PhoneVerificationCodeState(
    val success: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null,
    val code: List<String> = arrayListOf("", "", "", "", "", ""),
    val phone: String = ""
)
