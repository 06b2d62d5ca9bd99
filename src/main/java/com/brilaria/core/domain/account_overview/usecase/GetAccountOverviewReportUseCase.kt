/*
 * Builds the account overview report for a date range as a list of display items. It fetches one
 * statement report from AccountService, starting at offset 0 and limited to DEFAULT_BATCH_COUNT
 * entries, and reads the active account. The report then goes through two formatters.
 * formatTotalResult sums every category across all dates into one summary item. formatDayStatement
 * builds one item per trade date. Every amount passes through TradeFormatter to get the account's
 * currency symbol. The summary is always first in the result, and the day items follow.
 */
package com.brilaria.core.domain.account_overview.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.UseCase
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.repository.AccountService
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.account_overview.model.AccountReportItem
import com.brilaria.core.domain.account_overview.model.DateParams
import com.brilaria.core.domain.account_overview.model.report.AccountOverviewReport
import com.brilaria.core.domain.balance.formatter.BalanceFormatter
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.core.util.extension.formatDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class GetAccountOverviewReportUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val accountService: AccountService,
    private val accountsRepository: AccountsRepository,
    private val balanceFormatter: BalanceFormatter,
    private val trade: TradeFormatter
) : UseCase<DateParams, List<AccountReportItem>>(dispatcher) {

    override suspend fun execute(parameters: DateParams): List<AccountReportItem> {
        // Only a single page is requested here, so a range with more entries than the batch count
        // returns just the first 100.
        return getOverviewReport(parameters.fromDate, parameters.toDate, DEFAULT_BATCH_COUNT, 0)
    }

    private suspend fun getOverviewReport(
        fromDate: Long,
        toDate: Long,
        count: Int,
        offset: Int
    ): List<AccountReportItem> {
        // await suspends the coroutine until the Rx source emits, and a failure from the service
        // propagates out of execute.
        val report = accountService.getAccountStatementReport(
            offset, count, null, null, fromDate, toDate, true, false, emptyArray()
        ).await()
        val activeAcc = accountsRepository.getActiveAccount()
        // The non-null assertion throws a NullPointerException if the service produces no report,
        // so the use case fails rather than returning an empty list.
        val totalResult = formatTotalResult(report!!, activeAcc)

        val dayStatement = formatDayStatement(report, activeAcc)

        return listOf(totalResult) + dayStatement
    }

    private fun formatTotalResult(
        report: AccountOverviewReport,
        acc: Account?
    ): AccountReportItem.ReportResultItem {
        // The net change over the period, for example a begin balance of 1000 and an end balance
        // of 1250 give 250. The P/L formatter then shows it with a colour.
        val result = report.endBalance - report.beginBalance
        var deposit: Double = 0.0
        var corrections = 0.0
        var internalTransfers = 0.0
        var mt4SyncedBalance = 0.0
        var withdrawal = 0.0
        var dividends = 0.0
        var closedPl = 0.0
        var commissions = 0.0
        var swaps = 0.0

        // Several raw rows fold into one category. Collateral deposits count as deposits, both cor
        // and corr count as corrections, and collateral withdrawals join withdrawals. A day with
        // deposit 100 and collateralDeposit 50 therefore adds 150.
        report.dateStatement.forEach { s ->
            deposit += s.rows.deposit
            deposit += s.rows.collateralDeposit
            corrections += s.rows.cor
            corrections += s.rows.corr
            internalTransfers += s.rows.int
            mt4SyncedBalance += s.rows.collateralInt
            withdrawal += s.rows.collateralWithdrawal
            withdrawal += s.rows.withdrawal
            dividends += s.rows.dividend
            closedPl += s.rows.pl
            commissions += s.rows.com
            swaps += s.rows.swap
        }

        // The formatter returns a text and colour pair, and the two are passed as the last two
        // fields of the summary.
        val (r, rColor) = balanceFormatter.getFormattedPlWithColor(result, acc, true)
        return AccountReportItem.ReportResultItem(
            trade.appendCurrencySymbol(acc, report.beginBalance),
            format(deposit, acc),
            format(corrections, acc),
            format(internalTransfers, acc),
            format(mt4SyncedBalance, acc),
            format(withdrawal, acc),
            format(dividends, acc),
            format(closedPl, acc),
            format(commissions, acc),
            format(swaps, acc),
            trade.appendCurrencySymbol(acc, report.endBalance),
            r,
            rColor
        )
    }

    /**
     * Builds one item per trade date, newest first; amounts equal to zero are left empty.
     */
    private fun formatDayStatement(
        report: AccountOverviewReport,
        acc: Account?
    ): List<AccountReportItem.ReportDayItem> {
        return report.dateStatement.sortedByDescending {
            it.tradeDate
        }.map { s ->
            var deposit: Double? = null
            var corrections: Double? = null
            var internalTransfers: Double? = null
            var mt4SyncedBalance: Double? = null
            var withdrawal: Double? = null
            var dividends: Double? = null
            var closedPl: Double? = null
            var commissions: Double? = null
            var swaps: Double? = null

            // Each day combines its rows with the same category mapping as the totals, but through
            // nullable accumulators that start at null.
            deposit = Numbers.add(deposit, s.rows.deposit)
            deposit = Numbers.add(deposit, s.rows.collateralDeposit)
            corrections = Numbers.add(corrections, s.rows.cor)
            corrections = Numbers.add(corrections, s.rows.corr)
            internalTransfers = Numbers.add(internalTransfers, s.rows.int)
            mt4SyncedBalance = Numbers.add(mt4SyncedBalance, s.rows.collateralInt)
            withdrawal = Numbers.add(withdrawal, s.rows.collateralWithdrawal)
            withdrawal = Numbers.add(withdrawal, s.rows.withdrawal)
            dividends = Numbers.add(dividends, s.rows.dividend)
            closedPl = Numbers.add(closedPl, s.rows.pl)
            commissions = Numbers.add(commissions, s.rows.com)
            swaps = Numbers.add(swaps, s.rows.swap)

            // The day total is the combination of all nine categories. When that yields null, the
            // item still shows a formatted zero.
            val ds = Numbers.add(
                deposit,
                corrections,
                internalTransfers,
                mt4SyncedBalance,
                withdrawal,
                dividends,
                closedPl,
                commissions,
                swaps
            )

            // Only closed P/L is formatted with withPrefix set to true here, unlike the other day
            // columns and the summary totals.
            AccountReportItem.ReportDayItem(
                s.tradeDate.formatDate(DATE_FORMAT),
                ds?.let { format(it, acc) } ?: format(0.0, acc),
                deposit?.takeIf { it != 0.0 }?.let { format(it, acc) },
                corrections?.takeIf { it != 0.0 }?.let { format(it, acc) },
                internalTransfers?.takeIf { it != 0.0 }?.let { format(it, acc) },
                mt4SyncedBalance?.takeIf { it != 0.0 }?.let { format(it, acc) },
                withdrawal?.takeIf { it != 0.0 }?.let { format(it, acc) },
                dividends?.takeIf { it != 0.0 }?.let { format(it, acc) },
                closedPl?.takeIf { it != 0.0 }?.let { format(it, acc, true) },
                commissions?.takeIf { it != 0.0 }?.let { format(it, acc) },
                swaps?.takeIf { it != 0.0 }?.let { format(it, acc) },
            )
        }
    }

    /**
     * withPrefix defaults to false, so callers opt in to the prefixed form explicitly.
     */
    private fun format(amount: Double, acc: Account?, withPrefix: Boolean = false): String {
        return trade.appendCurrencySymbol(acc, amount, withPrefix = withPrefix)
    }

    companion object {
        /**
         * Day, month and four-digit year with zero-padded fields, separated by dots, used for each
         * day item's label.
         */
        private const val DATE_FORMAT = "dd.MM.yyyy"
        private const val DEFAULT_BATCH_COUNT = 100
    }
}
