/*
 * Draws a loading placeholder for profile option cards: rounded cards with three rows, each row a
 * circle followed by a bar. ProfileOptionShimmerCardList stacks four cards with 20dp gaps, giving
 * each card different widths so the bars vary in length. Each card passes one width per row to
 * SingleOptionShimmerElement, which turns it into a fraction of the row.
 */
package com.brilaria.feature.profile.profile_screen.components.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.component.shimmer.CircleShimmerElement
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

@Composable
private fun ProfileOptionShimmerCard(
    firstWidth: Float = 84f, secondWidth: Float = 135f, thirdWidth: Float = 129f
) {
    // Card lays its content out as a column, so the three rows stack vertically with 2dp gaps.
    Card(
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(forexColors.primarySurface)
    ) {
        SingleOptionShimmerElement(firstWidth)
        Spacer(Modifier.height(2.dp))
        SingleOptionShimmerElement(secondWidth)
        Spacer(Modifier.height(2.dp))
        SingleOptionShimmerElement(thirdWidth)
    }
}

@Composable
private fun SingleOptionShimmerElement(
    width: Float
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With the default first width of 84, the bar gets 84/279, about 30% of the width offered
        // to it.
        CircleShimmerElement(Modifier.size(24.dp).forexShimmer())
        Spacer(Modifier.width(12.dp))
        // Line width is given relative to a 279-wide reference row
        ShimmerElement(Modifier.height(16.dp).fillMaxWidth(width / 279f).forexShimmer())
    }
}

/**
 * Emits its cards with no wrapping layout, so the caller's container decides how they are
 * arranged.
 */
@Composable
fun ProfileOptionShimmerCardList() {
    ProfileOptionShimmerCard()
    Spacer(Modifier.height(20.dp))
    // The first row keeps the default width of 84.
    ProfileOptionShimmerCard(
        secondWidth = 121f, thirdWidth = 57f
    )
    Spacer(Modifier.height(20.dp))
    ProfileOptionShimmerCard(
        firstWidth = 57f, secondWidth = 66f, thirdWidth = 78f
    )
    Spacer(Modifier.height(20.dp))
    ProfileOptionShimmerCard()
    // A spacer also follows the last card, leaving 20dp below the list.
    Spacer(Modifier.height(20.dp))
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // Shows one card with the default widths.
        ProfileOptionShimmerCard()
    }
}
