/*
 * Renders one day of an account report: a 22 dp gap, a header row pairing the day's date with its
 * result, then a rounded card listing that day's breakdown. Each optional field of the
 * ReportDayItem becomes one label and value row through OverviewReportItem, but only when the
 * field is non-null. The rows keep a fixed order, deposit first and closed P/L last, whichever of
 * them are present. If every field is null, the card still draws, holding only its padding.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.account_overview.model.AccountReportItem
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun AccountOverviewReportDateContent(reportDayItem: AccountReportItem.ReportDayItem) {
    // This spacer sits above the header, so it separates this day from whatever was placed before
    // it in the parent layout.
    Spacer(modifier = Modifier.height(22.dp))
    OverviewReportDateItem(
        date = reportDayItem.date,
        value = reportDayItem.dayResult
    )
    // The 10 dp top padding keeps the card apart from the header row that was just emitted.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = ForexTheme.colors.secondarySurface,
        )
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each block below follows one pattern: `?.let` skips a null field entirely rather
            // than showing an empty row, and the label comes from a localized string looked up by
            // key.
            reportDayItem.deposit?.let {
                OverviewReportItem(
                    label = stringResource("account_report_deposit"),
                    value = it
                )
            }
            reportDayItem.withdrawal?.let {
                OverviewReportItem(
                    label = stringResource("account_report_withdrawal"),
                    value = it
                )
            }
            reportDayItem.commission?.let {
                OverviewReportItem(
                    label = stringResource("account_report_commission"),
                    value = it
                )
            }
            reportDayItem.corrections?.let {
                OverviewReportItem(
                    label = stringResource("account_report_corrections"),
                    value = it
                )
            }
            reportDayItem.swap?.let {
                OverviewReportItem(
                    label = stringResource("account_report_swaps"),
                    value = it
                )
            }
            reportDayItem.dividends?.let {
                OverviewReportItem(
                    label = stringResource("account_report_dividends"),
                    value = it
                )
            }
            reportDayItem.internalTransfers?.let {
                OverviewReportItem(
                    label = stringResource("account_report_internal_transfers"),
                    value = it
                )
            }
            // The balance value is passed straight to the row, the same as the other fields, with
            // no formatting done here.
            reportDayItem.mt4SyncedBalance?.let {
                OverviewReportItem(
                    label = stringResource("account_report_mt4_synced"),
                    value = it
                )
            }
            // This is the last possible row, so when it is present the closed P/L always ends the
            // list.
            reportDayItem.closedPl?.let {
                OverviewReportItem(
                    label = stringResource("account_report_closed_pl"),
                    value = it
                )
            }
        }
    }
}
