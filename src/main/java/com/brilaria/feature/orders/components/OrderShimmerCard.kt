/*
 * Lays out a loading skeleton shaped like an order card: a rounded card filled with ForexTheme's
 * primary surface colour, with forexShimmer applied to the whole card. Inside, a padded column
 * stacks two rows of ShimmerElement blocks. The first row has a short block on the left and a
 * shorter one on the right. The second row has two equal pill-shaped blocks.
 */
package com.brilaria.feature.orders.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun OrderShimmerCard(modifier: Modifier = Modifier) {
    // The caller's modifier is chained before forexShimmer, so any size or padding it sets applies
    // first.
    Card(
        modifier = modifier.forexShimmer(true),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = ForexTheme.colors.primarySurface
        )
    ) {
        // The 16dp padding insets both rows from the card edge, and spacedBy puts 8dp between the
        // two rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // Row 1 Skeleton
            Row(verticalAlignment = Alignment.CenterVertically) {

                ShimmerElement(
                    modifier = Modifier
                        .size(width = 100.dp, height = 14.dp)
                )

                // The weighted spacer takes whatever width the fixed blocks leave, pushing the
                // 30dp block to the right edge. For example, a 300dp row leaves 170dp for the
                // spacer.
                Spacer(modifier = Modifier.weight(1f))

                ShimmerElement(
                    modifier = Modifier
                        .size(width = 30.dp, height = 14.dp)
                )
            }


            // Row 2 Skeleton
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {

                // Equal weights split the row after the 8dp gap, so a 300dp row gives each block
                // 146dp. The 50dp corner radius exceeds half the 40dp height, so the ends come out
                // fully round.
                ShimmerElement(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .clip(RoundedCornerShape(50.dp))
                )

                ShimmerElement(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .clip(RoundedCornerShape(50.dp))
                )
            }
        }
    }
}


/**
 * The preview wraps the card in ForexTheme because the card reads its container colour from
 * ForexTheme.colors.
 */
@Composable
@Preview(showBackground = true)
private fun Preview() {
    ForexTheme {
        OrderShimmerCard()
    }
}
