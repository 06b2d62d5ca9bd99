/*
 * Display-ready header strings plus the profit/loss result and the verification banner state of an
 * account.
 */
package com.brilaria.core.domain.balance.model

data class FormattedAccountHeaderData(
    val accountName: String,
    val accountType: String,
    val formattedEquity: String,
    val formattedProfitLoss: ProfitLossResult,
    val accountVerificationState: AccountBannerVerificationState,
)
