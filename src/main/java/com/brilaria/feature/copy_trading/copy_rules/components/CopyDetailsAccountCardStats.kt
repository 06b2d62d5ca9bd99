/*
 * Shows a copy account's equity and balance side by side in one row. Each half is a localized
 * caption over a value string that the caller has already formatted. The two columns share the
 * same styles, so they read as matching halves.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Both values are shown exactly as passed, with no parsing or formatting here, so currency and
 * rounding are up to the caller.
 */
@Composable
internal fun CopyDetailsAccountCardStats(
    equityValue: String,
    balanceValue: String,
) {
    Row {
        // Giving both columns weight 1f splits the row width equally, so the balance column always
        // starts at the midpoint whatever the equity text length.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource("copy_rules_stats_header_equity_title"),
                style = ForexTheme.typography.body1Regular14
                    .copy(color = ForexTheme.colors.secondaryOnLight),
            )

            // This 4dp gap keeps each caption visually tied to its value.
            Spacer(Modifier.height(4.dp))

            Text(
                text = equityValue,
                style = ForexTheme.typography.heading1Medium20
                    .copy(color = ForexTheme.colors.primaryOnLight),
            )
        }

        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource("copy_rules_stats_header_balance_title"),
                style = ForexTheme.typography.body1Regular14
                    .copy(color = ForexTheme.colors.secondaryOnLight),
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = balanceValue,
                style = ForexTheme.typography.heading1Medium20
                    .copy(color = ForexTheme.colors.primaryOnLight),
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview shows sample pound-formatted strings inside ForexTheme, which supplies the
    // styles this composable reads.
    ForexTheme {
        CopyDetailsAccountCardStats(
            equityValue = "£24,580.40",
            balanceValue = "£25,230.90",
        )
    }
}
