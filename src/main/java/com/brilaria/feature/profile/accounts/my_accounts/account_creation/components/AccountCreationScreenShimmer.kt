/*
 * Draws a loading placeholder laid out like the account creation screen: a short heading bar,
 * three selector rows, a second heading bar and a card of seven benefit lines.
 * AccountCreationScreenShimmer stacks these blocks vertically with fixed spacers, and each private
 * helper builds one repeated block from ShimmerElement and CircleShimmerElement. Nothing is passed
 * in and no state is held, so every call draws the same layout, and only the width the parent
 * offers changes how long the fractional bars are.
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

/**
 * The spacer heights set the vertical rhythm: 12dp after each heading, 8dp between selectors and
 * 16dp before the second heading. Changing any of them shifts every block below it.
 */
@Composable
fun AccountCreationScreenShimmer() {
    Column {
        // The Column sets no width, so this fraction is taken of the widest size the parent
        // allows. With 360dp available, 0.2186589 gives a bar about 79dp wide.
        ShimmerElement(
            modifier = Modifier
                .forexShimmer()
                .height(20.dp)
                .fillMaxWidth(0.2186589f)
        )
        Spacer(modifier = Modifier.height(12.dp))
        SelectorShimmer()
        Spacer(modifier = Modifier.height(8.dp))
        SelectorShimmer()
        Spacer(modifier = Modifier.height(8.dp))
        SelectorShimmer()
        Spacer(modifier = Modifier.height(16.dp))
        // 80f / 245f is about 0.327, so with 360dp available this second heading bar is about
        // 118dp wide.
        ShimmerElement(
            modifier = Modifier
                .forexShimmer()
                .height(20.dp)
                .fillMaxWidth(80f / 245f)
        )
        Spacer(modifier = Modifier.height(12.dp))
        BenefitsCardShimmer()
    }
}

/**
 * Builds one selector placeholder: a circle on the left, a label bar next to it, and a short
 * trailing bar pushed to the far end.
 */
@Composable
private fun SelectorShimmer() {
    // Modifier order matters here. clip comes before forexShimmer and background, so both are cut
    // to the 20dp rounded shape. If clip moved after background, the fill would keep square
    // corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .forexShimmer()
            .background(forexColors.primarySurface),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The padding around the 20dp circle makes it the tallest child, which fixes the row
        // height at 18 + 20 + 18 = 56dp. It takes 18 + 20 + 10 = 48dp of width.
        CircleShimmerElement(
            modifier = Modifier
                .padding(start = 18.dp, top = 18.dp, end = 10.dp, bottom = 18.dp)
                .size(20.dp),
            color = forexColors.secondarySurface
        )
        // The bar starts 20dp from the row top, so its bottom sits at 20 + 12.25 = 32.25dp, inside
        // the 56dp row.
        ShimmerElement(
            modifier = Modifier
                .padding(top = 20.dp)
                .width(168.dp)
                .fillMaxWidth(0.48979592f)
                .height(12.25.dp),
            color = forexColors.secondarySurface,
            shape = RoundedCornerShape(17.5.dp)
        )
        // The weighted spacer takes whatever width the fixed children leave, which pushes the last
        // bar against its end padding.
        Spacer(Modifier.weight(1f))
        // align(Alignment.CenterVertically) overrides the Row's Top alignment for this bar only,
        // so it sits (56 - 12.25) / 2 ≈ 21.9dp from the top. Its 17.5dp corner radius exceeds half
        // of 12.25dp, so the ends are drawn fully rounded.
        ShimmerElement(
            modifier = Modifier.padding(end = 12.dp).width(56.dp).height(12.25f.dp).align(Alignment.CenterVertically),
            color = forexColors.secondarySurface,
            shape = RoundedCornerShape(17.5f.dp)
        )
    }
}

/**
 * Builds the card placeholder: seven rows, each made of a 20dp circle, a 12dp gap and a bar. Only
 * the bar width fraction differs from row to row.
 */
@Composable
private fun BenefitsCardShimmer() {
    // padding comes after background, so the 18dp inset lies inside the coloured card. Each row is
    // 2 + 20 + 2 = 24dp tall, so seven rows, six 12dp spacers and 36dp of padding give 168 + 72 +
    // 36 = 276dp.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .forexShimmer()
            .background(forexColors.primarySurface)
            .fillMaxWidth()
            .padding(18.dp),
    ) {

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(vertical = 2.dp)
        ) {
            CircleShimmerElement(
                modifier = Modifier
                    .size(20.dp),
                color = forexColors.secondarySurface
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The Row measures its children in order, so this fraction applies to the width left
            // after the circle and spacer. Unlike the circles, these bars pass no color and use
            // ShimmerElement's default.
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.47813413f)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp)
            )
        }

        // Each added or removed row changes the card height by 36dp, its 24dp row plus its 12dp
        // gap.
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(vertical = 2.dp)
        ) {
            CircleShimmerElement(
                modifier = Modifier
                    .size(20.dp),
                color = forexColors.secondarySurface
            )
            Spacer(modifier = Modifier.width(12.dp))
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.5451895f)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp)
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(vertical = 2.dp)
        ) {
            CircleShimmerElement(
                modifier = Modifier
                    .size(20.dp),
                color = forexColors.secondarySurface
            )
            Spacer(modifier = Modifier.width(12.dp))
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.7755102f)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp)
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(vertical = 2.dp)
        ) {
            CircleShimmerElement(
                modifier = Modifier
                    .size(20.dp),
                color = forexColors.secondarySurface
            )
            Spacer(modifier = Modifier.width(12.dp))
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.48979592f)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp)
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(vertical = 2.dp)
        ) {
            CircleShimmerElement(
                modifier = Modifier
                    .size(20.dp),
                color = forexColors.secondarySurface
            )
            Spacer(modifier = Modifier.width(12.dp))
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.7376093f)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp)
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(vertical = 2.dp)
        ) {
            CircleShimmerElement(
                modifier = Modifier
                    .size(20.dp),
                color = forexColors.secondarySurface
            )
            Spacer(modifier = Modifier.width(12.dp))
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.7609329f)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp)
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(vertical = 2.dp)
        ) {
            CircleShimmerElement(
                modifier = Modifier
                    .size(20.dp),
                color = forexColors.secondarySurface
            )
            Spacer(modifier = Modifier.width(12.dp))
            ShimmerElement(
                modifier = Modifier
                    .fillMaxWidth(0.4373178f)
                    .height(12.25f.dp),
                shape = RoundedCornerShape(17.5f.dp)
            )
        }

    }
}

/**
 * This preview is for tooling only. It renders the whole placeholder inside ForexTheme, the same
 * theme package that forexColors is imported from.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        AccountCreationScreenShimmer()
    }
}
