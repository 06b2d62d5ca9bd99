/*
 * Renders a full-width card with a localized about title above a leader's free-text description,
 * using ForexTheme colors and typography. Two previews show it in light and dark theme.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The light preview passes a multi-sentence description so the body text runs over several lines.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        DescriptionCard(
            leaderDescription = "Traders engage in speculative trading to assume calculated risks in hopes of maximizing their returns. Market-making is one of the most prominent trading strategies.This investment strategy allows traders to profit from small differences between the bid price and the asking price, and is ideally suited to trading venues with high volumes and high market volatility."
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        DescriptionCard(
            leaderDescription = "Traders engage in speculative trading to assume calculated risks in hopes of maximizing their returns. Market-making is one of the most prominent trading strategies."
        )
    }
}

/**
 * The caller supplies only the body text; the title is looked up by key through the design
 * system's stringResource.
 */
@Composable
fun DescriptionCard(leaderDescription: String) {
    // The 8 dp bottom padding comes before fillMaxWidth, so it sits outside the card and spaces it
    // from what follows.
    ForexCard(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth()
    ) {
        // The inner 16 dp padding keeps both texts off the card edges.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title's own 8 dp bottom padding separates it from the description.
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource("leaders_details_about_title"),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.title3SemiBold16
            )

            // The secondary color sets the description apart from the primary-colored title.
            Text(
                text = leaderDescription,
                color = ForexTheme.colors.secondaryOnLight,
                textAlign = TextAlign.Start,
                style = ForexTheme.typography.body1Regular14
            )
        }
    }
}
