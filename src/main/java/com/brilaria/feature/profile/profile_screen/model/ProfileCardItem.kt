package com.brilaria.feature.profile.profile_screen.model

import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.designsystem.UiText

/**
 * What the profile's user card shows: name, initials, contact and verification state.
 */
data class ProfileCardItem(
    val username: UiText,
    val userInitials: UiText,
    val contactInformation: UiText,
    val isSumSubEnabled: Boolean,
    val verificationState: AccountBannerVerificationState,
) {
    companion object {
        /**
         * The card before the user is loaded: empty texts, not verified.
         */
        fun empty() = ProfileCardItem(
            username = UiText.Empty,
            userInitials = UiText.Empty,
            contactInformation = UiText.Empty,
            isSumSubEnabled = false,
            verificationState = AccountBannerVerificationState.ACCOUNT_VERIFICATION,
        )
    }
}
