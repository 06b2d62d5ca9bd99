/*
 * Renders a card with a value above a caption, both centered. Each UiText is resolved to a string
 * during composition. The value uses the primary color and the caption the secondary one.
 */
package com.brilaria.feature.profile.about_us.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun AboutUsStatsCard(
    modifier: Modifier = Modifier,
    cardDescription: UiText,
    cardValue: UiText
) {
    ForexCard(modifier = modifier) {
        // The 74 dp minimum height keeps the card from shrinking below that height.
        // Arrangement.Center splits any extra vertical space above and below the two texts.
        Column(
            modifier = Modifier
                .heightIn(min = 74.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // cardValue is drawn first, so it sits above the description even though it is the
            // last parameter.
            Text(
                text = cardValue.asString(),
                modifier = Modifier.padding(top = 16.dp),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.title3SemiBold16
            )
            // The 16 dp bottom padding matches the value's 16 dp top padding, so the pair is
            // spaced evenly inside the card.
            Text(
                text = cardDescription.asString(),
                modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
                color = ForexTheme.colors.secondaryOnLight,
                style = ForexTheme.typography.caption2Regular12
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
    }
}
