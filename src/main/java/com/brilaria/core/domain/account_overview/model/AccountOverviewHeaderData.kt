/*
 * Holds the account name, formatted equity and profit/loss result for the overview header.
 */
package com.brilaria.core.domain.account_overview.model

import com.brilaria.core.domain.balance.model.ProfitLossResult

data class AccountOverviewHeaderData(
    val accountName: String,
    val formattedEquity: String,
    val formattedProfitLoss: ProfitLossResult,
)
