/*
 * Draws a row of five star icons and colours the first N of them, where N is a rating held in
 * local state. The rating starts at initialValue. When onStarClick is given, tapping a star sets
 * the rating to that star's position and reports the new rating to the callback.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.model.ForexStarSize

@Composable
fun Stars(
    modifier: Modifier = Modifier,
    initialValue: Int,
    starSize: ForexStarSize = ForexStarSize.Small,
    dynamicSizing: Boolean = false,
    onStarClick: ((Int) -> Unit)? = null // Callback when a star is clicked
) {
    // Holds the count of filled stars. Because remember has no key, this state keeps its value
    // across recompositions, so a new initialValue passed later does not change it.
    val ratingsList = remember { mutableIntStateOf(initialValue) }


    Row(
        modifier = if (dynamicSizing) {
            modifier.fillMaxWidth()
        } else {
            modifier
        },
        horizontalArrangement = if (dynamicSizing) {
            // Paired with fillMaxWidth, this spreads the five stars across the whole row width
            // instead of packing them with a fixed gap.
            Arrangement.Absolute.SpaceBetween
        } else {
            Arrangement.spacedBy(space = 2.dp)
        },
        verticalAlignment = Alignment.Top
    ) {
        // Indices run from 0 to 4, so the rating a star stands for is index + 1, giving values 1
        // to 5.
        repeat(5) { index ->
            val starModifier = if (onStarClick != null) {
                Modifier.clickable {
                    // The state is updated before the callback runs, so the tint redraws even if
                    // the caller does not feed a new value back.
                    ratingsList.intValue = index + 1
                    onStarClick(index + 1)
                }
            } else {
                Modifier
            }
            val icon = when (starSize) {
                com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.model.ForexStarSize.Small -> R.drawable.ic_star_16
                com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.model.ForexStarSize.Medium -> R.drawable.ic_star_22
                com.brilaria.feature.copy_trading.leaders.leader_overview.tabs.reviews.model.ForexStarSize.Large -> R.drawable.ic_star_40
            }
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = starModifier,
                tint = if (index < ratingsList.intValue) ForexTheme.colors.warning else ForexTheme.colors.textIconDisabled
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview1() {
    ForexTheme {
        // Shows the lowest rating the stars can display: one filled star and four dimmed ones.
        Stars(initialValue = 1)
    }
}

@PreviewLightDark
@Composable
private fun Preview5() {
    ForexTheme {
        Stars(initialValue = 5)
    }
}
