/*
 * Lays out one report row with a date label at the start and its value at the end, both
 * top-aligned and inset 16dp horizontally. The date uses secondary body styling and the value a
 * medium-weight primary style, and a preview shows sample content.
 */
package com.brilaria.feature.self_trading.account_overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun OverviewReportDateItem(
    modifier: Modifier = Modifier,
    date: String,
    value: String
) {
    // The padding is chained after the caller's modifier, so it insets the content inside whatever
    // size or background the caller sets.
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = date,
            style = ForexTheme.typography.body1Regular14.copy(
                color = ForexTheme.colors.secondaryOnLight
            ),
        )
        // The weighted spacer takes all leftover width and pushes the value to the end edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            style = ForexTheme.typography.body1Medium14.copy(
                color = ForexTheme.colors.primaryOnLight
            ),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        OverviewReportDateItem(
            date = "15 июля 2025",
            value = "08:23:22 UTC +3",
        )
    }
}
