/*
 * Shows an empty full-width ForexCard with the forexShimmer modifier applied, plus a themed
 * preview of it.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme

@Composable
internal fun TradeStatsShimmer(modifier: Modifier = Modifier) {
    // Caller modifiers are applied first, then fillMaxWidth and forexShimmer. The content lambda
    // is empty, so the card has nothing inside it.
    ForexCard(
        modifier = modifier
            .fillMaxWidth()
            .forexShimmer(),
        content = {},
    )
}

/**
 * Wrapped in ForexTheme so the card is drawn with the app theme.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        TradeStatsShimmer()
    }
}
