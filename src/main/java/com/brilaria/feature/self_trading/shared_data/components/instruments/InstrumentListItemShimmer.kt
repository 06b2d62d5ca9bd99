/*
 * Draws a loading placeholder shaped like an instrument list row: a rounded surface card holding a
 * leading square, two stacked bars and a trailing bar, all in the theme's pressed-surface color.
 * The shimmer modifier is applied once to the whole row, with showShimmer fixed to true, rather
 * than to each block.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

@Composable
fun InstrumentListItemShimmer(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(16.dp),
) {
    val shimmerElementColor = forexColors.pressedOnSurface
    val backgroundColor = forexColors.primarySurface

    val shape = RoundedCornerShape(20.dp)

    // Background comes before padding, so the rounded fill also covers the padded area; the
    // caller's modifier is applied first.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, shape)
            .padding(paddingValues)
            .forexShimmer(showShimmer = true),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShimmerElement(
            modifier = Modifier
                .size(26.dp),
            color = shimmerElementColor
        )

        Spacer(Modifier.width(15.dp))

        // Weight 1f gives the column all width left after the fixed 26dp block, 15dp spacer and
        // 35dp trailing bar, which pushes the trailing bar to the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ShimmerElement(
                modifier = Modifier
                    .width(40.dp)
                    .height(12.dp),
                color = shimmerElementColor
            )

            Spacer(Modifier.height(4.dp))

            // The half width is measured against the weighted column, not the row: with 300dp of
            // inner row width the column gets 224dp and this bar gets 112dp.
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(10.dp),
                color = shimmerElementColor
            )
        }

        ShimmerElement(
            modifier = Modifier
                .width(35.dp)
                .height(12.dp),
            color = shimmerElementColor
        )
    }
}

//Preview----------------------------------------------------------------------------------------------------------------------------

@Preview
@Composable
fun InstrumentListItemShimmerPreview() {

    // The preview renders the placeholder with its default 16dp padding inside ForexTheme.
    ForexTheme {
        InstrumentListItemShimmer()
    }
}
