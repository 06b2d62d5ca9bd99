/*
 * Converts an account-overview report response into the domain report. The top-level function maps
 * each per-date statement through the second function, which copies the trade date and nested row
 * totals field for field.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.account_overview.model.report.AccountOverviewReport
import com.brilaria.core.network.model.account_overview.AccountOverviewReportResponse
import com.brilaria.core.network.model.account_overview.DateStatementResponse

fun AccountOverviewReportResponse.toModel(): AccountOverviewReport =
    AccountOverviewReport(
        beginBalance = beginBalance,
        endBalance = endBalance,
        dateStatement = dateStatement.map { it.toModel() },
        ccy = ccy
    )

fun DateStatementResponse.toModel(): AccountOverviewReport.DateStatement = AccountOverviewReport.DateStatement(
    tradeDate = tradeDate,
    rows = with(rows) {
        // with(rows) lets each row total be copied under its own name, with no defaults or
        // conversion.
        AccountOverviewReport.Rows(
            deposit = deposit,
            collateralDeposit = collateralDeposit,
            cor = cor,
            corr = corr,
            int = int,
            collateralInt = collateralInt,
            collateralWithdrawal = collateralWithdrawal,
            withdrawal = withdrawal,
            dividend = dividend,
            pl = pl,
            com = com,
            swap = swap,
        )
    },
)
