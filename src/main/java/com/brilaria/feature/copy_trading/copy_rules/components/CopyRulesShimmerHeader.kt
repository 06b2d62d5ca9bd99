/*
 * Draws a loading placeholder card for the copy rules header: three equal-width columns, each
 * holding a short label bar above a taller value bar. All six bars share one color, and a single
 * shimmer effect sweeps across the whole row.
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun CopyRulesShimmerHeader(
    modifier: Modifier = Modifier,
) {

    // Read once so all six bars share this color. It also matches the card's content color and
    // differs from the primarySurface container, so the bars stand out against the card.
    val shimmerColor = ForexTheme.colors.secondarySurface

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = ForexTheme.colors.primarySurface,
            contentColor = ForexTheme.colors.secondarySurface
        )
    ) {
        // The shimmer is applied to the row rather than to each bar, so one effect spans all three
        // columns. It comes before padding, so it covers the padded area too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .forexShimmer(true)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The three columns split the width left over after the fixed spacers and padding. On
            // a 360dp card that is 360 - 32 padding - 32 spacers = 296dp, about 98.7dp per column,
            // so the widest bar (77dp) fits.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The label bar widths differ per column (77, 40, 51dp), while every value bar
                // below is 60 by 24dp.
                ShimmerElement(
                    modifier = Modifier
                        .height(20.dp)
                        .width(77.dp),
                    color = shimmerColor
                )

                // Each column is 20 + 4 + 24 = 48dp tall, so with 14dp of padding above and below,
                // the row is 76dp.
                Spacer(modifier = Modifier.height(4.dp))

                ShimmerElement(
                    modifier = Modifier
                        .height(24.dp)
                        .width(60.dp),
                    color = shimmerColor
                )
            }
            // Fixed-width gaps are measured before the weighted columns share the rest.
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                ShimmerElement(
                    modifier = Modifier
                        .height(20.dp)
                        .width(40.dp),
                    color = shimmerColor
                )

                Spacer(modifier = Modifier.height(4.dp))

                ShimmerElement(
                    modifier = Modifier
                        .height(24.dp)
                        .width(60.dp),
                    color = shimmerColor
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
                        .height(20.dp)
                        .width(51.dp),
                    color = shimmerColor
                )

                Spacer(modifier = Modifier.height(4.dp))

                ShimmerElement(
                    modifier = Modifier
                        .height(24.dp)
                        .width(60.dp),
                    color = shimmerColor
                )

            }
        }
    }
}

/**
 * Previews only the dark theme variant.
 */
@Preview
@Composable
fun CopyRuleHeaderShimmerPreview() {
    ForexTheme(darkTheme = true) {
        CopyRulesShimmerHeader()
    }
}
