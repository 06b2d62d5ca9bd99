/*
 * Draws a loading placeholder shaped like an account card: a rounded primary-surface container
 * with a top row and a bottom row of grey bars. The top row has two stacked text bars on the left
 * and, optionally, a square on the right. The bottom row has three secondary-surface tiles of
 * equal size, each holding two bars. forexShimmer is chained on the outer Column, while
 * ShimmerElement draws each individual bar. The only input that changes the layout is
 * isActiveAccounts, and no state is held.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.accounts.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The caller's modifier comes first in the chain, so any size or outer padding it adds sits
 * outside the rounded background and the 16.dp inner padding.
 */
@Composable
fun OtherAccountShimmerCard(
    modifier: Modifier = Modifier,
    isActiveAccounts: Boolean,
) {
    // background precedes padding so the surface colour also fills the 16.dp padded margin around
    // the rows.
    Column(
        modifier = modifier
            .background(
                color = ForexTheme.colors.primarySurface,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(16.dp)
            .forexShimmer(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


        // ---- TOP ROW ----
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The left column stacks a 200 by 20 dp bar over a 60 by 16 dp bar. SpaceBetween in
            // the enclosing row pushes the optional square to the far right.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                ShimmerElement(
                    modifier = Modifier
                        .size(200.dp, 20.dp)
                )

                ShimmerElement(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(60.dp, 16.dp)
                )
            }
            // The 32.dp square is placed only when isActiveAccounts is true. When it is false, the
            // left column is the row's only child and stays at the start.
            if (isActiveAccounts) {
                ShimmerElement(
                    modifier = Modifier
                        .size(32.dp)
                )
            }
        }

        // ---- BOTTOM ROW ----
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // size is applied before padding, so the 12 and 8 dp insets come out of the 98 by 56
            // dp tile. That leaves 74 by 40 dp for content, which a 16 dp bar, an 8 dp gap and a
            // 16 dp bar fill exactly.
            Column(
                modifier = Modifier
                    .background(
                        color = ForexTheme.colors.secondarySurface,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .size(98.dp, 56.dp)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Bars inside a tile use primarySurface so they stand out against the tile's
                // secondarySurface fill.
                ShimmerElement(
                    modifier = Modifier
                        .size(26.dp, 16.dp),
                    color = ForexTheme.colors.primarySurface
                )

                ShimmerElement(
                    modifier = Modifier
                         .padding(top = 8.dp)
                         .size(40.dp, 16.dp),
                     color = ForexTheme.colors.primarySurface
                )
            }

            Column(
                modifier = Modifier
                    .background(
                        color = ForexTheme.colors.secondarySurface,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .size(98.dp, 56.dp)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The three tiles differ only in their first bar's width (26, 53 and 72 dp); the
                // second bar is always 40 dp.
                ShimmerElement(Modifier.size(53.dp, 16.dp),
                    color = ForexTheme.colors.primarySurface)

                ShimmerElement(Modifier.padding(top = 8.dp).size(40.dp, 16.dp),
                    color = ForexTheme.colors.primarySurface)
            }

            Column(
                modifier = Modifier
                    .background(
                        color = ForexTheme.colors.secondarySurface,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .size(98.dp, 56.dp)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // At 72 dp this is the widest bar, leaving 2 dp spare within the tile's 74 dp
                // content width.
                ShimmerElement(Modifier.size(72.dp, 16.dp),
                    color = ForexTheme.colors.primarySurface)

                ShimmerElement(Modifier.padding(top = 8.dp).size(40.dp, 16.dp),
                    color = ForexTheme.colors.primarySurface)
            }
        }
    }
}

/**
 * Wraps the card in ForexTheme so ForexTheme.colors resolves, and passes isActiveAccounts as true
 * so the optional square is shown.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        OtherAccountShimmerCard(
            isActiveAccounts = true
        )
    }
}
