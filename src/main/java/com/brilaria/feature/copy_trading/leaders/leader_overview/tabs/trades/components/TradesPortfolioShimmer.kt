/*
 * Shows an empty, full-width card with a shimmer effect as a loading placeholder for the portfolio
 * card.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.trades.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.component.shimmer.forexShimmer

/** Placeholder of the portfolio card while the traded instruments load. */
@Composable
internal fun TradesPortfolioShimmer(modifier: Modifier = Modifier) {
    // The card has no content, so its 240 dp height and the shimmer give it its whole look. The
    // caller's modifier comes first, and the width and height are applied after it.
    ForexCard(
        modifier = modifier
            .fillMaxWidth()
            .height(240.dp)
            .forexShimmer(),
        content = {},
    )
}
