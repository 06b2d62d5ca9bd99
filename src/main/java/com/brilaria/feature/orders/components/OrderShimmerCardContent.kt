/*
 * Draws a grey, animated placeholder for an order card while the real order is loading, built only
 * from fixed-size shimmer shapes. A header row has two overlapping circles, two short title bars
 * and a small trailing square. A divider follows, then four rows that each pair a left bar with a
 * right bar. Two equal-width blocks close the card. It holds no state and takes no data, so it
 * looks the same every time it is drawn.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.shimmer.CircleShimmerElement
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Has a ColumnScope receiver, so it can only be called where a ColumnScope is in scope, such as a
 * column-based card content slot.
 */
val OrderShimmerCardContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(16.dp),
    ) {
        Row(horizontalArrangement = Arrangement.Center) {
            // The 32dp box holds two 24dp circles pinned to opposite corners, so they overlap by
            // 24 + 24 − 32 = 16dp on each axis.
            Box(
                modifier = Modifier.size(32.dp),
                contentAlignment = Alignment.TopStart
            ) {
                CircleShimmerElement(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.TopStart),
                )

                CircleShimmerElement(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.BottomEnd),
                )
            }

            Column(Modifier.padding(start = 12.dp)) {
                Row {
                    // Padding comes after width and height, so the 12dp end padding sits inside
                    // the 69dp footprint rather than adding to it.
                    ShimmerElement(
                        modifier = Modifier
                            .width(69.dp)
                            .height(14.dp)
                            .padding(end = 12.dp),
                        shape = RoundedCornerShape(20.dp),
                    )

                    ShimmerElement(
                        modifier = Modifier
                            .width(34.dp)
                            .height(18.dp),
                        shape = RoundedCornerShape(6.dp),
                    )
                }

                // As above, the 2dp top padding falls within the 10.5dp height, not on top of it.
                ShimmerElement(
                    modifier = Modifier
                        .width(46.dp)
                        .height(10.5f.dp)
                        .padding(top = 2.dp),
                    shape = RoundedCornerShape(15.dp),
                )
            }

            // The weighted Spacer takes all leftover row width, which pushes the 24dp square to
            // the row's far end.
            Spacer(Modifier.weight(1f))

            ShimmerElement(
                modifier = Modifier
                    .size(24.dp),
                shape = RoundedCornerShape(8.dp),
            )
        }

        // The vertical padding adds 16dp above and below, so the divider takes 33dp of height in
        // total.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp),
            thickness = 1.dp,
            color = ForexTheme.colors.secondarySurface,
        )

        // In each of these label/value rows, the weighted Spacer pushes the second bar to the
        // right. The differing end paddings (0, 34, 12 and 67dp) end those bars at different
        // distances from the edge.
        Row(modifier = Modifier.padding(top = 8.dp, bottom = 12.5f.dp)) {
            ShimmerElement(
                modifier = Modifier
                    .width(25.dp)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp),
            )

            Spacer(Modifier.weight(1f))

            ShimmerElement(
                modifier = Modifier
                    .width(151.dp)
                    .height(17.5f.dp),
                shape = RoundedCornerShape(25.dp),
            )
        }

        // Here the right bar ends 34dp in from the edge, and the 15.75dp bottom padding sets the
        // gap to the next row.
        Row(modifier = Modifier.padding(top = 8.dp, end = 34.dp, bottom = 15.75f.dp)) {
            ShimmerElement(
                modifier = Modifier
                    .width(36.dp)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp),
            )

            Spacer(Modifier.weight(1f))

            ShimmerElement(
                modifier = Modifier
                    .width(73.dp)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp),
            )
        }

        Row(modifier = Modifier.padding(top = 8.dp, end = 12.dp, bottom = 15.75f.dp)) {
            ShimmerElement(
                modifier = Modifier
                    .width(99.dp)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp),
            )

            Spacer(Modifier.weight(1f))

            ShimmerElement(
                modifier = Modifier
                    .width(115.dp)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp),
            )
        }

        // This last pair uses the largest bottom padding, 19.75dp, which opens more space before
        // the bottom blocks.
        Row(modifier = Modifier.padding(top = 8.dp, end = 67.dp, bottom = 19.75f.dp)) {
            ShimmerElement(
                modifier = Modifier
                    .width(27.dp)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp),
            )

            Spacer(Modifier.weight(1f))

            ShimmerElement(
                modifier = Modifier
                    .width(75.dp)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp),
            )
        }

        // Both blocks have weight 1f, so they split the width left after the 12dp gap. In a 300dp
        // row, each would be (300 − 12) / 2 = 144dp wide.
        Row(modifier = Modifier.padding(top = 16.dp)) {
            ShimmerElement(
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp),
            )

            Spacer(modifier = Modifier.width(12.dp))

            ShimmerElement(
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp),
            )
        }
    }
}
