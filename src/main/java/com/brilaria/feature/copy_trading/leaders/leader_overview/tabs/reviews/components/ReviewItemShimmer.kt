/*
 * Draws an empty 132 dp card with the design system's shimmer modifier, used as a placeholder
 * where a review item would otherwise appear.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ReviewItemShimmer(
    modifier: Modifier = Modifier,
) {
    // The card body is left empty; fillMaxWidth, the fixed height and the shimmer are chained
    // after the caller's modifier.
    ForexCard(
        modifier = modifier
            .fillMaxWidth()
            .height(132.dp)
            .forexShimmer(),
        containerColor = ForexTheme.colors.secondarySurface,
    ) {

    }
}

/**
 * The preview wraps the shimmer in ForexTheme because the card reads ForexTheme.colors for its
 * container.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        ReviewItemShimmer()
    }
}
