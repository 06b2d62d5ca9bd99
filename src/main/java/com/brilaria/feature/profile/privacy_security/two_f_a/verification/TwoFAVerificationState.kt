/*
 * Holds the state of the two-factor verification screen as an immutable data class; every field
 * has a default except verificationType.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a.verification

import com.brilaria.core.domain.two_f_a.model.DeliveryMethodType
import com.brilaria.designsystem.UiText
import com.brilaria.feature.profile.privacy_security.two_f_a.model.VerificationType

/**
 * code starts as six empty strings, one per entry position, and verificationType has no default,
 * so every caller must pass it.
 */
data class TwoFAVerificationState(
    val recipient: String = "",
    val method: DeliveryMethodType = DeliveryMethodType.EMAIL,

    val versionName: String = "",

    val code: List<String> = arrayListOf("", "", "", "", "", ""),
    val isCodeInvalid: Boolean = false,

    val loading: Boolean = false,
    val error: UiText? = null,
    val verificationType: VerificationType,
    val showTwoFAHelpBottomSheet: Boolean = false,
    val globalLoading: Boolean = false,
)
