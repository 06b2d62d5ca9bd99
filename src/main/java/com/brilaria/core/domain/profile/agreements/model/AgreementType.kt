package com.brilaria.core.domain.profile.agreements.model

/**
 * Legal documents the user can open.
 */
enum class AgreementType {
    CLIENT_AGREEMENT,
    COMPLAINTS_POLICY,
    KYC_POLICY,
    NOTICE_OF_RISK,
    PARTNERSHIP_AGREEMENT,
    REFUND_POLICY,
    REGULATIONS,
    SWAP_FREE_ACCOUNTS_AGREEMENT,
    EULA,
}
