/*
 * Renders a row of labelled statistics for a copy-trading leader card: copy result, equity and
 * balance. Each statistic is a column with a small caption in the secondary colour, looked up by
 * string key, above a larger value resolved from UiText at composition. The caller sets the copy
 * result colour and whether the card is archived. An archived card drops the equity column.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Values arrive already formatted as UiText, so this composable only lays them out and does no
 * number formatting.
 */
@Composable
fun CopyLeaderCardStats(
    copyResultValue: UiText,
    copyResultColor: Color,
    isArchived: Boolean,
    equityValue: UiText,
    balanceValue: UiText
) {
    // Only horizontal padding is set, so the enclosing card controls vertical spacing.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each column has weight 1f, so the row width is split evenly among the columns present:
        // with three columns, each gets a third.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource("copy_rules_copy_result_title"),
                style = ForexTheme.typography.caption2Regular12
                    .copy(color = ForexTheme.colors.secondaryOnLight)
            )
            Spacer(Modifier.height(6.dp))
            // This is the only value whose colour comes from the caller; the other two use the
            // theme's primaryOnLight.
            Text(
                text = copyResultValue.asString(),
                color = copyResultColor,
                style = ForexTheme.typography.title2Medium18
            )
        }

        // When the card is archived, two weighted columns remain, so copy result and balance each
        // take half the row.
        if (!isArchived) {
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource("copy_rules_stats_header_equity_title"),
                    style = ForexTheme.typography.caption2Regular12
                        .copy(color = ForexTheme.colors.secondaryOnLight)
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    text = equityValue.asString(),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.title2Medium18
                )
            }
        }

        // Balance stays the last column whether or not equity is shown.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource("leaders_details_chart_balance_title"),
                style = ForexTheme.typography.caption2Regular12
                    .copy(color = ForexTheme.colors.secondaryOnLight)
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = balanceValue.asString(),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.title2Medium18
            )
        }
    }
}
