/*
 * Renders one account report result as a rounded card of labeled balance figures followed by a
 * highlighted result row. Every value comes from a single AccountReportItem.ReportResultItem, and
 * each field is paired with a label looked up by key and passed to OverviewReportItem in a fixed
 * top-to-bottom order. Only the result row is laid out here, colored by the item's PlState. The
 * card holds no state and recomposes whenever a new item is passed.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.account_overview.model.AccountReportItem
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

@Composable
fun OverviewReportMainCard(
    modifier: Modifier = Modifier,
    reportResultItem: AccountReportItem.ReportResultItem
) {
    // The caller's modifier is the base and fillMaxWidth is appended, so whatever the caller sets
    // is applied before the card stretches to the available width.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = forexColors.secondarySurface)
    ) {
        // Padding goes on a fresh Modifier so the caller's modifier stays on the card alone.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The calls follow reading order, from start balance through each movement to end
            // balance, so reordering them changes the on-screen order directly.
            OverviewReportItem(
                label = stringResource("account_report_start_balance"),
                value = reportResultItem.startBalance
            )

            OverviewReportItem(
                label = stringResource("account_report_deposit"),
                value = reportResultItem.deposit
            )

            OverviewReportItem(
                label = stringResource("account_report_withdrawal"),
                value = reportResultItem.withdrawal
            )

            OverviewReportItem(
                label = stringResource("account_report_commission"),
                value = reportResultItem.commission
            )

            OverviewReportItem(
                label = stringResource("account_report_corrections"),
                value = reportResultItem.corrections
            )

            OverviewReportItem(
                label = stringResource("account_report_swaps"),
                value = reportResultItem.swaps
            )

            OverviewReportItem(
                label = stringResource("account_report_dividends"),
                value = reportResultItem.dividends
            )

            OverviewReportItem(
                label = stringResource("account_report_internal_transfers"),
                value = reportResultItem.internalTransfers
            )

            OverviewReportItem(
                label = stringResource("account_report_mt4_synced"),
                value = reportResultItem.mt4SyncedBalance
            )

            OverviewReportItem(
                label = stringResource("account_report_closed_pl"),
                value = reportResultItem.closedPl
            )

            OverviewReportItem(
                label = stringResource("account_report_end_balance"),
                value = reportResultItem.endBalance
            )

            // The row is built inline rather than through OverviewReportItem so both texts can use
            // the bold style and the value can take a state-dependent color.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource("account_report_result"),
                    style = forexTypography.subtitle1Bold16.copy(
                        color = forexColors.secondaryOnLight
                    )
                )

                // The weighted spacer takes all leftover width and pushes the value to the right
                // edge. For example, in a 300dp row with a 60dp label and an 80dp value, it fills
                // the remaining 160dp.
                Spacer(modifier = Modifier.weight(1f))

                // The when has no else branch, so adding a PlState value stops this from compiling
                // until that value is mapped to a color.
                val resultColor = when(reportResultItem.resultColor) {
                    PlState.POSITIVE -> forexColors.successButtonDefault
                    PlState.NEUTRAL -> forexColors.tertiaryOnLight
                    PlState.NEGATIVE -> forexColors.dangerousPrimaryButtonDefault
                }

                // The result string is shown exactly as given, and only its color depends on the
                // state.
                Text(
                    text = reportResultItem.result,
                    style = forexTypography.subtitle1Bold16.copy(color = resultColor)
                )
            }
        }
    }
}
