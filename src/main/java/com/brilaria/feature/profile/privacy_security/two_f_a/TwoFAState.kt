/*
 * Holds the two-factor setup screen's secret, OTP URL and app version.
 */
package com.brilaria.feature.profile.privacy_security.two_f_a

import com.brilaria.designsystem.UiText

data class TwoFAState(
    val secret: UiText = UiText.Empty,
    val url: String = "",
    val versionName: String = ""
)
