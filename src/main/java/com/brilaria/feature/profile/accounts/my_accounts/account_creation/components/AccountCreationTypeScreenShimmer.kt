/*
 * Draws a loading skeleton for the account creation type screen: three stacked card placeholders
 * separated by 16 dp gaps, the first with an extra pill shape beside its title bar. Both card
 * builders share one layout: a fixed 193 dp rounded block holding a title bar, a subtitle bar, a
 * divider and two circle-plus-text rows. Only the bar widths and the top row differ, so a change
 * to the spacing must be made in both builders to keep the cards aligned.
 */
package com.brilaria.feature.profile.accounts.my_accounts.account_creation.components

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
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

@Composable
fun AccountCreationTypeScreenShimmer() {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this first card adds the pill at the top right; the other two are identical
        // CardShimmer calls.
        PopularCardShimmer()
        Spacer(modifier = Modifier.height(16.dp))
        CardShimmer()
        Spacer(modifier = Modifier.height(16.dp))
        CardShimmer()
    }
}

@Composable
private fun PopularCardShimmer() {
    // Size is set before clip, background and padding, so the rounded background covers the full
    // 193 dp and only the content is inset 20 dp from the start; moving padding earlier would
    // shrink the visible card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(193.dp)
            .forexShimmer()
            .clip(RoundedCornerShape(24.dp))
            .background(forexColors.primarySurface)
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this bar whatever the Row has left after the fixed 97 dp pill, and
            // its 51 dp end padding is taken out of that share, which keeps a gap before the pill.
            ShimmerElement(
                modifier = Modifier
                    .padding(top = 20.dp, end = 51.dp)
                    .weight(1f)
                    .height(29.75.dp),
                color = forexColors.secondarySurface,
                shape = RoundedCornerShape(42.5.dp)
            )
            // Padding after the size modifiers insets within the 97 by 32 dp slot instead of
            // adding to it, so the pill sits 8 dp down and 8 dp in from the card's top right.
            ShimmerElement(
                modifier = Modifier
                    .width(97.dp)
                    .height(32.dp)
                    .padding(top = 8.dp, end = 8.dp),
                color = forexColors.secondarySurface,
                shape = RoundedCornerShape(32.dp)
            )
        }
        // Height budget: title row 49.75 (20 padding + 29.75), gap 18.25, subtitle 12.25, divider
        // 25, row 24, gap 12, row 24 sums to 165.25 dp, leaving 27.75 dp empty at the bottom of
        // the 193 dp card.
        Spacer(modifier = Modifier.height(18.25.dp))
        // The fraction applies to the content width after the 20 dp start padding; on a 360 dp
        // card that is 340 dp, giving about 230 dp.
        ShimmerElement(
            modifier = Modifier
                .fillMaxWidth(0.67638487f)
                .height(12.25.dp),
            color = forexColors.secondarySurface,
            shape = RoundedCornerShape(17.5.dp)
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            thickness = 1.dp,
            color = forexColors.dividerOnSurfacePrimary
        )
        Row(
            modifier = Modifier.padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CircleShimmerElement(
                modifier = Modifier.size(20.dp),
                color = forexColors.secondarySurface,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Inside a Row the fraction applies to the width left after the 20 dp circle and 12 dp
            // spacer: with 340 dp of content that is 308 dp, so 0.46355686 gives about 143 dp. No
            // color or shape is passed, so ShimmerElement's defaults apply.
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.46355686f)
                    .height(12.25.dp)
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CircleShimmerElement(
                modifier = Modifier.size(20.dp),
                color = forexColors.secondarySurface
            )
            Spacer(modifier = Modifier.width(12.dp))
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.50145775f)
                    .height(12.25.dp)
            )
        }
    }
}

@Composable
private fun CardShimmer() {
    // Same 193 dp frame and modifier order as the popular card, so the stacked cards line up in
    // height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(193.dp)
            .forexShimmer()
            .clip(RoundedCornerShape(24.dp))
            .background(forexColors.primarySurface)
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before the fraction, so the 51 dp end padding is removed first: with
            // 340 dp of content, 289 dp remain and 0.74052477 gives about 214 dp.
            ShimmerElement(
                modifier = Modifier
                    .padding(top = 20.dp, end = 51.dp)
                    .fillMaxWidth(0.74052477f)
                    .height(29.75.dp),
                color = forexColors.secondarySurface,
                shape = RoundedCornerShape(42.5.dp)
            )
        }
        Spacer(modifier = Modifier.height(18.25.dp))
        ShimmerElement(
            modifier = Modifier
                .fillMaxWidth(0.62099123f)
                .height(12.25.dp),
            color = forexColors.secondarySurface,
            shape = RoundedCornerShape(17.5.dp)
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            thickness = 1.dp,
            color = forexColors.dividerOnSurfacePrimary
        )
        Row(
            modifier = Modifier.padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CircleShimmerElement(
                modifier = Modifier.size(20.dp),
                color = forexColors.secondarySurface,
            )
            Spacer(modifier = Modifier.width(12.dp))
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.67638487f)
                    .height(12.25.dp)
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CircleShimmerElement(
                modifier = Modifier.size(20.dp),
                color = forexColors.secondarySurface
            )
            Spacer(modifier = Modifier.width(12.dp))
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.60932946f)
                    .height(12.25.dp)
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview needs ForexTheme so that forexColors resolves when this renders in the IDE.
    ForexTheme {
        AccountCreationTypeScreenShimmer()
    }
}
