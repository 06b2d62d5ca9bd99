/*
 * Draws a loading placeholder for a transaction history list: a short shimmering header bar sits
 * above a rounded surface that holds four identical placeholder rows. The list composable sets the
 * outer layout and the surface colour. Each row composable draws two lines of paired blocks pushed
 * to opposite edges. Neither composable takes parameters or holds state, so the row count and
 * every size are fixed here.
 */
package com.brilaria.feature.profile.transaction_history.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.theme.forexColors

@Composable
fun TransactionShimmerCardList() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 16dp spacer is measured first, so the bar's fraction applies to the remaining width;
        // on a 360dp-wide screen that leaves 344dp, giving a bar of about 106dp.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            ShimmerElement(
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth(fraction = 0.3090379f)
                    .forexShimmer(),
                color = forexColors.primarySurface
            )
        }
        Spacer(modifier = Modifier.height(12.dp))

        // Clip comes before background so the fill takes the 20dp rounded corners; the other order
        // would paint square corners.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(20.dp))
                .background(forexColors.primarySurface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These 8dp spacers add to each row's own 8dp vertical padding, giving 16dp between
            // the surface edge and the first and last rows.
            Spacer(modifier = Modifier.height(8.dp))
            // The rows are fixed at four, so the placeholder's height does not depend on how much
            // data will load.
            repeat(4) {
                TransactionShimmerCard()
            }
            Spacer(modifier = Modifier.height(8.dp))

        }
    }
}

@Composable
fun TransactionShimmerCard() {
    // Adjacent rows each contribute 8dp of vertical padding, so their content sits 16dp apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {


        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // The shimmer is applied to the whole 20dp line, not to each block, so one effect
            // sweeps across both blocks.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .forexShimmer(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ShimmerElement(
                    modifier = Modifier
                        .height(16.dp)
                        .width(62.dp)
                )
                // The weighted spacer takes all leftover width, which pushes the second block
                // against the right edge.
                Spacer(Modifier.weight(1f))
                ShimmerElement(
                    modifier = Modifier
                        .height(16.dp)
                        .width(73.dp)
                )
            }
            // Each 20dp line centres 16dp blocks, leaving 2dp above and below in addition to this
            // 4dp gap.
            Spacer(modifier = Modifier.height(4.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .forexShimmer(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ShimmerElement(
                    modifier = Modifier
                        .height(16.dp)
                        .width(91.dp)
                )
                Spacer(Modifier.weight(1f))
                ShimmerElement(
                    modifier = Modifier
                        .height(16.dp)
                        .width(64.dp)
                )
            }

        }
    }
}
