/*
 * Draws a loading placeholder shaped like a leader card: a rounded, surface-colored box with a
 * shimmer over all of its content. The top row holds an avatar circle, three text bars and an
 * optional square button. The bottom row holds two stacked bars on the left and a large block
 * pushed to the right edge. Two previews render the card with the button, one in the light theme
 * and one in the dark theme.
 */
package com.brilaria.feature.copy_trading.leaders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.shimmer.CircleShimmerElement
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme

/**
 * When showCopyButton is true, a 40dp square is added at the end of the top row; with the default
 * false it is left out, and the text column takes that width instead.
 */
@Composable
fun LeaderShimmerCard(
    modifier: Modifier = Modifier,
    showCopyButton: Boolean = false,
) {
    // The background is applied before forexShimmer, so the shimmer modifier wraps the already
    // painted rounded card; its flag is fixed to true here.
    Column(
        modifier = modifier
            .background(ForexTheme.colors.primarySurface, RoundedCornerShape(20.dp))
            .forexShimmer(true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box {
                CircleShimmerElement(
                    modifier = Modifier.size(60.dp)
                )
            }

            // weight(1f) lets this column fill whatever width the 60dp circle and the optional
            // button leave. Its three bars differ only in end padding (8, 30 and 50 dp), which
            // gives them staggered lengths like lines of text.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                ShimmerElement(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .height(20.dp)
                        .fillMaxWidth(),
                )

                ShimmerElement(
                    modifier = Modifier
                        .padding(top = 4.dp, end = 30.dp)
                        .height(20.dp)
                        .fillMaxWidth(),
                )

                ShimmerElement(
                    modifier = Modifier
                        .padding(top = 4.dp, end = 50.dp)
                        .height(16.dp)
                        .fillMaxWidth(),
                )
            }

            if (showCopyButton) {
                ShimmerElement(
                    modifier = Modifier.size(40.dp)
                )
            }
        }

        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ShimmerElement(
                    modifier = Modifier
                        .size(70.dp, 32.dp)
                )

                // Because padding follows size here, the 4dp top gap is counted inside the fixed
                // 16dp height rather than added to it, unlike the bars in the top row.
                ShimmerElement(
                    modifier = Modifier
                        .size(100.dp, 16.dp)
                        .padding(top = 4.dp)
                )
            }

            // The weighted Spacer pushes the 124 by 58 dp block to the end of the row, whatever
            // the width of the left column.
            Spacer(modifier = Modifier.weight(1f))

            ShimmerElement(
                modifier = Modifier.size(124.dp, 58.dp)
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    ForexTheme {
        LeaderShimmerCard(showCopyButton = true)
    }
}

@Composable
@Preview
private fun PreviewDark() {
    ForexTheme(
        darkTheme = true
    ) {
        LeaderShimmerCard(showCopyButton = true)
    }
}
