package com.brilaria.feature.profile.accounts.my_accounts.model

/**
 * The active account's live figures, already formatted for display.
 */
data class AccountDynamicStats(
    val equity: String = "",
    val balance: String = "",
    val stopLossText: String = "",
    val stopLossForRealAccount: String = "",
)
