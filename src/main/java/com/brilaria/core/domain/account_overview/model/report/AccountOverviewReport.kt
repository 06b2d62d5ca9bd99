package com.brilaria.core.domain.account_overview.model.report

/**
 * Account statement for a period: balances at both ends and the amounts of each trade date.
 */
data class AccountOverviewReport(
    val beginBalance: Double,
    val endBalance: Double,
    val dateStatement: List<DateStatement>,
    val ccy: String?,
) {
    data class DateStatement(
        val tradeDate: Long,
        val rows: Rows,
    )

    data class Rows(
        val deposit: Double,
        val collateralDeposit: Double,
        val cor: Double,
        val corr: Double,
        val int: Double,
        val collateralInt: Double,
        val collateralWithdrawal: Double,
        val withdrawal: Double,
        val dividend: Double,
        val pl: Double,
        val com: Double,
        val swap: Double,
    )
}
