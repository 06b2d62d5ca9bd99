/*
 * Verification stages a balance banner can show; only VERIFIED counts as verified.
 */
package com.brilaria.core.domain.balance.model

enum class AccountBannerVerificationState {
    SUMSUB_VERIFICATION,
    ACCOUNT_VERIFICATION,
    PERSONAL_DATA_VERIFICATION,
    KYC_VERIFICATION,
    ACCOUNT_REVERIFICATION,
    VERIFIED;

    val isVerified: Boolean
        get() = this == VERIFIED
}
