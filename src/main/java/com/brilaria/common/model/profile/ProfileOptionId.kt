/*
 * Closed set of option identifiers with no fields or methods. An exhaustive `when` over it must
 * name every constant, so adding one changes every such switch.
 */
package com.brilaria.common.model.profile

enum class ProfileOptionId {
    PERSONAL_DETAILS,
    DEFAULT_ACCOUNT_VERIFICATION,
    SUMSUB_ACCOUNT_VERIFICATION,
    KYC,
    MY_ACCOUNTS,
    TRADING_PREFERENCES,
    TRANSACTION_HISTORY,
    NOTIFICATIONS,
    PRIVACY_AND_SECURITY,
    SETTINGS,
    FAQ,
    SUPPORT,
    CALL_US,
    MESSAGES,
    REPORT_BUG,
    SUGGEST_IMPROVEMENTS,
    ABOUT_TRADE4YOU,
    LEGAL_AGREEMENTS,
    LOG_OUT,
    LIVE_CHAT,
    CUSTOMER_PROFILE,
    WALLET,
    ABOUT_US,
    AGREEMENTS,
}
