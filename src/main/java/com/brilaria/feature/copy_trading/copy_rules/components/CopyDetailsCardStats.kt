/*
 * Shows three equal-width stat columns for a copy-trading card: copy result, multiplier and open
 * trades. The public composable passes the caller's values and localized titles to the private
 * StatsBox, which stacks each title above its value. Only the copy result takes a caller-supplied
 * color; the other two use StatsBox's theme default.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun CopyDetailsCardStats(
    modifier: Modifier = Modifier,
    copyResultValue: String,
    copyResultColor: Color,
    multiplierValue: Double,
    openTradesValue: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each StatsBox has weight 1f, so the row's width is split into three equal thirds.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            StatsBox(
                modifier = Modifier.weight(1f),
                statTitle = stringResource("copy_rules_copy_result_title"),
                statValue = copyResultValue,
                color = copyResultColor
            )
            StatsBox(
                modifier = Modifier.weight(1f),
                statTitle = stringResource("copy_rules_multiplier_title"),
                statValue = "x $multiplierValue",
            )
            StatsBox(
                modifier = Modifier.weight(1f),
                statTitle = stringResource("copy_rules_open_trades_title"),
                statValue = openTradesValue,
            )
        }
    }
}

@Composable
private fun StatsBox(
    modifier: Modifier = Modifier,
    statTitle: String,
    statValue: String,
    color: Color = ForexTheme.colors.primaryOnLight
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = statTitle,
            style = ForexTheme.typography.body1Regular14.copy(
                color = ForexTheme.colors.secondaryOnLight
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = statValue,
            color = color,
            style = ForexTheme.typography.heading1Medium20
        )

    }
}
