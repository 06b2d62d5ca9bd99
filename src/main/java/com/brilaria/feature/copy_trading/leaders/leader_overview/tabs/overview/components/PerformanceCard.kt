/*
 * Renders a rounded card with a localized title, an icon beside an equity figure, and a gain line
 * whose colour reflects the sign of a number. The caller passes both figures as ready-made
 * strings, which the card shows unchanged. The gain colour comes only from the separate numeric
 * gainValue through getGainColor, so the text and the colour can disagree if the two inputs do.
 * Three previews cover a positive gain, a negative gain in the dark theme and a zero gain.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.overview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography

/**
 * gainValue is used only to choose the gain colour, and null gives the neutral colour.
 */
@Composable
fun PerformanceCard(
    modifier: Modifier = Modifier,
    equityAmount: String,
    gain: String,
    gainValue: Float?
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = forexColors.primarySurface
        )
    ) {
        // Draws the background drawable behind the column, cropped to the Box bounds; those bounds
        // follow the column's size, not the image's.
        Box(
            modifier = Modifier.paint(
                painter = painterResource(R.drawable.bg_equity),
                contentScale = ContentScale.Crop
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Horizontal centring applies to the title, the icon-and-amount row and the gain line,
            // each as a whole item.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 22.dp
                    ).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource("leaders_details_equity_title"),
                    color = forexColors.secondaryOnLight,
                    style = forexTypography.body1Regular14
                )
                Row(
                    modifier = Modifier
                        .padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 8.dp end padding is taken from inside the 32.dp size, so the icon is
                    // fitted into a 24 by 32 area and the rest of the space separates it from the
                    // amount.
                    Image(
                        painter = painterResource(R.drawable.ic_equity_32),
                        contentDescription = null,
                        modifier = Modifier.Companion
                            .size(32.dp)
                            .padding(end = 8.dp)
                    )
                    Text(
                        text = equityAmount,
                        color = forexColors.primaryOnLight,
                        style = forexTypography.title1Medium28
                    )
                }
                // With gainValue 1f this picks successButtonDefault, whatever sign the gain text
                // shows.
                Text(
                    text = gain,
                    color = getGainColor(gainValue),
                    style = forexTypography.subtitle2Medium14
                )
            }
        }
    }
}

// Neutral colour when the gain is unknown or zero.
@Composable
fun getGainColor(gain: Float?): Color = when {
    // NaN fails both comparisons below and falls to the neutral else branch, as does -0f, since
    // -0f < 0f is false.
    gain == null -> forexColors.primaryOnLight
    gain > 0f -> forexColors.successButtonDefault
    gain < 0f -> forexColors.dangerousPrimaryButtonDefault
    else -> forexColors.primaryOnLight
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        PerformanceCard(
            equityAmount = "209456.29 USD",
            gain = "+150057.54 USD",
            gainValue = 1f
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    // Negative gainValue in the dark theme, so the gain line uses dangerousPrimaryButtonDefault.
    ForexTheme(darkTheme = true) {
        PerformanceCard(
            equityAmount = "209456.29 USD",
            gain = "-150057.54 USD",
            gainValue = -1f
        )
    }
}

@Preview
@Composable
private fun PreviewZero() {
    // A zero gainValue gives the neutral colour even though the text starts with a minus, which
    // shows the text's sign is never read.
    ForexTheme {
        PerformanceCard(
            equityAmount = "209456.29 USD",
            gain = "-150057.54 USD",
            gainValue = 0f
        )
    }
}
