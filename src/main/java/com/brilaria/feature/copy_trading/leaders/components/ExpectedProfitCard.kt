/*
 * Draws a rounded card row with a wallet icon in a small circle, a localized label and a
 * caller-supplied expected profit string aligned to the right edge. Two previews render it under
 * the light and dark theme.
 */
package com.brilaria.feature.copy_trading.leaders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

/**
 * expectedProfit is shown verbatim, so the caller must do any formatting, such as adding a percent
 * sign.
 */
@Composable
fun ExpectedProfitCard(
    modifier: Modifier = Modifier,
    expectedProfit: String,
) {
    // The background is chained after the caller's modifier, so any size or outer padding passed
    // in applies outside the rounded surface.
    Column(
        modifier = modifier
            .background(
                color = ForexTheme.colors.secondarySurface,
                shape = RoundedCornerShape(12.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding sits inside the background, keeping content 12dp from the sides and 8dp from the
        // top and bottom.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because padding comes before the size and background, the circle stays 16 by 16dp
            // and the 4dp gap to the label falls outside it.
            Box(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .width(16.dp)
                    .height(16.dp)
                    .background(
                        color = ForexTheme.colors.primarySurface,
                        shape = CircleShape,
                    )
            ) {
                // The icon matches the circle's size. With a null content description,
                // accessibility services skip it and rely on the label text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_wallet_16),
                    contentDescription = null,
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp)
                        .align(Alignment.Center),
                    tint = ForexTheme.colors.primaryOnLight,
                )
            }

            // The label is looked up by a string key through the design system's localization
            // helper rather than by an Android resource ID.
            Text(
                text = stringResource("leader_expected_profit"),
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.caption2Regular12,
            )

            // The weighted spacer takes all the width left over in the full-width row, pushing the
            // value to the end.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = expectedProfit,
                color = ForexTheme.colors.primaryOnLight,
                style = ForexTheme.typography.caption2Medium12,
            )
        }
    }
}

/**
 * The previews use sample values to check colors against light and dark backgrounds.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewLight() = ForexTheme {
    ExpectedProfitCard(expectedProfit = "77%")
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun PreviewDark() = ForexTheme(darkTheme = true) {
    ExpectedProfitCard(expectedProfit = "18%")
}
