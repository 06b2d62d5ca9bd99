/*
 * Draws a loading placeholder shaped like the accounts card. The card holds a header row with two
 * text bars and a small circle, then a divider, then a row of four icon-and-label placeholders.
 * MyAccountsCardShimmer builds the card and places ActionShimmerItem four times with equal
 * weights. Preview renders the card inside ForexTheme.
 */
package com.brilaria.feature.profile.accounts.accounts_shared.components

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
fun MyAccountsCardShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(ForexTheme.colors.primarySurface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The shimmer modifier is applied to each section (this row, the divider and the action
        // row), not to the outer Column. The card's own background is therefore drawn without it.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .forexShimmer(true),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ShimmerElement(
                    modifier = Modifier
                        .width(171.dp)
                        .height(16.dp),
                    color = ForexTheme.colors.secondarySurface,
                    shape = RoundedCornerShape(16.dp)
                )
                // There is a 4dp gap between the 16dp-high title bar and the thinner 12dp subtitle
                // bar below it.
                Spacer(modifier = Modifier.height(4.dp))
                ShimmerElement(
                    modifier = Modifier
                        .width(204.dp)
                        .height(12.dp),
                    color = ForexTheme.colors.secondarySurface,
                    shape = RoundedCornerShape(16.dp)
                )
            }
            // Because this row has a weighted child, it widens to the width available to it. The
            // spacer takes what is left after the text column and the circle, which pushes the
            // circle to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            CircleShimmerElement(
                modifier = Modifier
                    .size(24.dp),
                color = ForexTheme.colors.secondarySurface
            )
        }
        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .forexShimmer(true),
            thickness = 1.dp,
            color = ForexTheme.colors.secondarySurface
        )
        Row(
            modifier = Modifier
                .padding(16.dp)
                .forexShimmer(true),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Four equal weights split the row into quarters. For example, a 360dp-wide card minus
            // 32dp of padding gives 82dp per item.
            ActionShimmerItem(modifier = Modifier.weight(1f))
            ActionShimmerItem(modifier = Modifier.weight(1f))
            ActionShimmerItem(modifier = Modifier.weight(1f))
            ActionShimmerItem(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
fun ActionShimmerItem(modifier: Modifier = Modifier) {
    // The caller's modifier carries the weight. The column centres the 48dp circle and the 47dp
    // label within that share.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircleShimmerElement(
            modifier = Modifier
                .size(48.dp),
            color = ForexTheme.colors.secondarySurface
        )
        Spacer(modifier = Modifier.height(8.dp))
        ShimmerElement(
            modifier = Modifier
                .width(47.dp)
                .height(16.dp),
            color = ForexTheme.colors.secondarySurface,
            shape = RoundedCornerShape(16.dp)
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Wrapping the card in ForexTheme lets its ForexTheme.colors reads resolve in the preview.
    ForexTheme {
        MyAccountsCardShimmer()
    }
}
