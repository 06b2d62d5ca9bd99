/*
 * Renders a placeholder copy-leader card while real data loads, drawing grey bars and circles
 * shaped like the final card's layout. A single composable builds it as a rounded surface column
 * with a header row, a divider, a three-column stats row and a row of two button-sized blocks. The
 * forexShimmer modifier is applied to the whole column with showShimmer fixed to true, so this
 * card never shows anything but the loading state. Two previews render it under ForexTheme with
 * and without the true argument.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.shimmer.CircleShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.theme.ForexTheme

@Composable
internal fun CopyLeaderShimmerCard(
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the rounded 20dp surface covers the padded
    // area and the content sits 16dp in from the sides and 14dp from the top and bottom.
    Column(
        modifier = modifier
            .background(
                color = ForexTheme.colors.primarySurface,
                shape = RoundedCornerShape(20.dp),
            )
            .padding(
                horizontal = 16.dp,
                vertical = 14.dp,
            )
            .fillMaxWidth()
            .forexShimmer(showShimmer = true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            CircleShimmerElement(
                modifier = Modifier.size(44.dp),
            )
            // This spacer and the one after the text column share the leftover width equally,
            // which keeps the text bars centred between the two circles. For example, the fixed
            // parts take 44 + 219 + 24 = 287dp, so with 327dp of content width each spacer gets
            // 20dp.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                ShimmerElement(
                    modifier = Modifier
                        .height(20.dp)
                        .width(219.dp),
                )
                Spacer(
                    modifier = Modifier.height(6.dp),
                )
                ShimmerElement(
                    modifier = Modifier
                        .height(16.dp)
                        .width(136.dp),
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            CircleShimmerElement(
                modifier = Modifier.size(24.dp),
            )
        }

        // The vertical padding puts 16dp of space above and below the 1dp line.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp),
            thickness = 1.dp,
            color = ForexTheme.colors.dividerOnSurfacePrimary,
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // All three stat columns use weight 1f, so they split what remains after the 16dp and
            // 14dp gaps equally. For example, with 330dp of content width each column gets (330 -
            // 30) / 3 = 100dp, which is wider than any of the bars inside.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The stat bars pass secondarySurface as their colour, unlike the header and
                // bottom bars, which use ShimmerElement's default.
                ShimmerElement(
                    modifier = Modifier
                        .height(16.dp)
                        .width(68.dp),
                    color = ForexTheme.colors.secondarySurface,
                )
                Spacer(
                    modifier = Modifier.height(4.dp),
                )
                ShimmerElement(
                    modifier = Modifier
                        .height(24.dp)
                        .width(50.dp),
                    color = ForexTheme.colors.secondarySurface,
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                ShimmerElement(
                    modifier = Modifier
                        .height(16.dp)
                        .width(35.dp),
                    color = ForexTheme.colors.secondarySurface,
                )
                Spacer(
                    modifier = Modifier.height(4.dp),
                )
                ShimmerElement(
                    modifier = Modifier
                        .height(24.dp)
                        .width(52.dp),
                    color = ForexTheme.colors.secondarySurface,
                )
            }

            Spacer(modifier = Modifier.width(14.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                ShimmerElement(
                    modifier = Modifier
                        .height(16.dp)
                        .width(45.dp),
                    color = ForexTheme.colors.secondarySurface,
                )
                // This column uses an 8dp gap where the other two stat columns use 4dp, so its
                // lower bar sits lower.
                Spacer(
                    modifier = Modifier.height(8.dp),
                )
                ShimmerElement(
                    modifier = Modifier
                        .height(24.dp)
                        .width(61.dp),
                    color = ForexTheme.colors.secondarySurface,
                )
            }
        }

        Spacer(modifier = Modifier.height(14.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both blocks are weighted equally, so each takes half of the row width minus the 8dp
            // gap. The clip comes after the sizing, so the 16dp rounding follows the final
            // 56dp-tall block.
            ShimmerElement(
                modifier = Modifier
                    .height(56.dp)
                    .weight(1f)
                    .clip(RoundedCornerShape(16.dp)),
            )
            Spacer(
                modifier = Modifier.width(8.dp),
            )
            ShimmerElement(
                modifier = Modifier
                    .height(56.dp)
                    .weight(1f)
                    .clip(RoundedCornerShape(16.dp)),
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        CopyLeaderShimmerCard()
    }
}

/**
 * This preview passes true to ForexTheme; the preview above uses the theme with no arguments.
 */
@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(true) {
        CopyLeaderShimmerCard()
    }
}
