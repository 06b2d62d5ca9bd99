/*
 * Draws a loading placeholder for a calendar updates section. It shows a short title bar, then two
 * stacked entries. Each entry has a heading bar and a rounded card holding an icon-and-label row
 * above three equal-width columns of bars. The outer Column applies forexShimmer(true) to the
 * whole tree, and the composable takes only an optional modifier and keeps no state.
 */
package com.brilaria.feature.self_trading.shared_data.components.calendar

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun CalendarUpdatesShimmer(modifier: Modifier = Modifier) {
    // Bars outside the card and the card fill use secondarySurface, while bars inside the card use
    // pressedOnSurface so they stand out against that fill.
    val shimmerColor = ForexTheme.colors.secondarySurface
    val itemShimmerColor = ForexTheme.colors.pressedOnSurface
    // The caller's modifier comes first in the chain, so fillMaxWidth and the shimmer are appended
    // after whatever the caller already set.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .forexShimmer(true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ShimmerElement(
            modifier = Modifier.width(47.dp).height(24.dp),
            color = shimmerColor,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Index runs 0 and 1, and the two index < 1 checks add spacing only after the first entry.
        // Entry 0 gets two 8 dp spacers, 16 dp in all, and the last entry gets no trailing gap.
        repeat(2) { index ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The heading bar spans 80% of the entry width and stays left-aligned by the
                    // column's Start alignment.
                    ShimmerElement(
                        modifier =
                            Modifier
                                .fillMaxWidth(fraction = .8f)
                                .height(16.dp),
                        color = shimmerColor,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Background is applied before padding, so the 20 dp rounded fill covers the
                    // 16 dp padded area too. Reversing the order would draw the fill only behind
                    // the inner content.
                    Column(
                        modifier =
                            Modifier
                                .background(
                                    color = shimmerColor,
                                    shape = RoundedCornerShape(20.dp),
                                ).padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top,
                        ) {
                            // This is a 24 dp square with 8 dp corners, paired with a 76 dp by 24
                            // dp pill. The Row has no fillMaxWidth, so it is only as wide as these
                            // two plus the 4 dp gap.
                            ShimmerElement(
                                modifier = Modifier.size(24.dp),
                                color = itemShimmerColor,
                                shape = RoundedCornerShape(8.dp),
                            )
                            Spacer(modifier = Modifier.size(4.dp))
                            ShimmerElement(
                                modifier =
                                    Modifier
                                        .height(24.dp)
                                        .width(76.dp),
                                color = itemShimmerColor,
                                shape = RoundedCornerShape(12.dp),
                            )
                        }
                        Spacer(modifier = Modifier.size(12.dp))

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Each column has weight(1f), so the three columns split the row width
                            // left after spacedBy's two 8 dp gaps, which fall only between items.
                            // For a 300 dp row, each column is (300 - 16) / 3, about 94.7 dp.
                            repeat(3) {
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    ShimmerElement(
                                        modifier =
                                            Modifier
                                                .fillMaxWidth()
                                                .height(16.dp),
                                        color = itemShimmerColor,
                                        shape = RoundedCornerShape(12.dp),
                                    )

                                    Spacer(modifier = Modifier.size(6.dp))
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top,
                                    ) {
                                        // Weight(1f) makes this bar fill the row minus the fixed
                                        // 14 dp spacer after it, so it ends 14 dp short of the 16
                                        // dp bar above.
                                        ShimmerElement(
                                            modifier =
                                                Modifier
                                                    .height(12.dp)
                                                    .weight(1f),
                                            color = itemShimmerColor,
                                            shape = RoundedCornerShape(12.dp),
                                        )
                                        Spacer(modifier = Modifier.size(14.dp))
                                    }
                                }
                            }
                        }
                    }
                    if (index < 1) {
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                }
            }
            if (index < 1) {
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}

/**
 * The preview wraps the composable in ForexTheme because CalendarUpdatesShimmer reads
 * ForexTheme.colors.
 */
@Preview
@Composable
private fun CalendarUpdatesShimmerPreview() {
    ForexTheme {
        CalendarUpdatesShimmer()
    }
}
