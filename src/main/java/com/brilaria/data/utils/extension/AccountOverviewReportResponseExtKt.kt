package com.brilaria.data.utils.extension

import com.brilaria.core.domain.account_overview.model.report.AccountOverviewReport
import com.brilaria.core.network.model.account_overview.AccountOverviewReportResponse

/**
 * Maps each date statement element by element; balances and currency pass through unchanged.
 */
fun AccountOverviewReportResponse.toModel(): AccountOverviewReport =
    AccountOverviewReport(
        beginBalance = beginBalance,
        endBalance = endBalance,
        dateStatements = dateStatement.map { it.toModel() },
        ccy = ccy
    )
