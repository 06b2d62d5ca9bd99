/*
 * Draws a loading placeholder for technical analysis content: itemCount rounded rows, each with
 * two bars on the left and a rounded square on the right, all drawn with ShimmerElement on a row
 * that has forexShimmer(true) applied. Sizes and colors come in as parameters with defaults, so
 * callers can reshape the placeholder without changing the layout. A private preview renders the
 * defaults.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis.components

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

@Composable
fun TechnicalAnalysisShimmer(
    modifier: Modifier = Modifier,
    itemCount: Int = 2,
    firstLineModifier: Modifier = Modifier
        .fillMaxWidth()
        .height(12.dp),
    secondLineModifier: Modifier = Modifier
        .fillMaxWidth(fraction = 1f)
        .height(12.dp)
        .padding(end = 12.dp),
    circleModifier: Modifier = Modifier
        .size(40.dp),
    contentColor: Color = forexColors.pressedOnSurface,
    containerColor: Color = forexColors.secondarySurface,
) {
    // repeat emits each row and gap straight into the caller's layout, with no Column of its own,
    // so rows stack vertically only inside a vertical parent. The caller's modifier is applied to
    // every row, not once around the group. An itemCount of zero or less emits nothing.
    repeat(
        times = itemCount
    ) { index ->
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = containerColor,
                    shape = RoundedCornerShape(size = 16.dp)
                )
                .forexShimmer(true)
                .padding(all = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the bars whatever width is left after the 12 dp spacer and the 40
            // dp square, so fillMaxWidth in the line modifiers fills only that share.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                ShimmerElement(
                    modifier = firstLineModifier,
                    color = contentColor,
                )
                Spacer(modifier = Modifier.height(8.dp))
                ShimmerElement(
                    modifier = secondLineModifier,
                    color = contentColor,
                )
            }

            Spacer(modifier = Modifier.width(12.dp))
            ShimmerElement(
                modifier = circleModifier,
                color = contentColor,
                shape = RoundedCornerShape(size = 12.dp)
            )
        }

        // Gaps go only between rows: with the default itemCount of 2, index 0 gets an 8 dp spacer
        // and index 1 does not, so there is no trailing gap.
        if (index < itemCount - 1) {
            Spacer(modifier = Modifier.size(8.dp))
        }
    }
}

/**
 * Renders the default placeholder once in light and once in dark mode, inside ForexTheme.
 */
@PreviewLightDark()
@Composable
private fun TechnicalAnalysisShimmerPreview() {
    ForexTheme {
        TechnicalAnalysisShimmer()
    }
}
