/*
 * Models for the rows of the account report. The summary row keeps every amount as a display
 * string plus a PlState for the colour of its result. Day rows make most amounts nullable, so a
 * day can leave out amounts it does not have.
 */
package com.brilaria.core.domain.account_overview.model

import com.brilaria.core.domain.balance.model.PlState

/**
 * Rows of the account statement report: the period total first, then one item per day.
 */
sealed interface AccountReportItem {
    /**
     * Period summary from startBalance to endBalance with every total; resultColor decides how
     * result is coloured.
     */
    data class ReportResultItem(
        val startBalance: String,
        val deposit: String,
        val corrections: String,
        val internalTransfers: String,
        val mt4SyncedBalance: String,
        val withdrawal: String,
        val dividends: String,
        val closedPl: String,
        val commission: String,
        val swaps: String,
        val endBalance: String,
        val result: String,
        val resultColor: PlState,
    ) : AccountReportItem

    /**
     * One day's amounts; date and dayResult are always set, and every other field may be null.
     */
    data class ReportDayItem(
        val date: String,
        val dayResult: String,
        val deposit: String?,
        val corrections: String?,
        val internalTransfers: String?,
        val mt4SyncedBalance: String?,
        val withdrawal: String?,
        val dividends: String?,
        val closedPl: String?,
        val commission: String?,
        val swap: String?,
    ) : AccountReportItem
}
