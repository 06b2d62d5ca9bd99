/*
 * Draws a loading placeholder for one country row in the country picker: a rounded, bordered row
 * with a circular shimmer where the flag goes and a bar shimmer where the name goes. A checkmark
 * can trail the row when the caller passes isSelected, so a placeholder can show a selected state.
 */
package com.quararo.common.country_picker.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.shimmer.CircleShimmerElement
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Country shimmer item layout
 *
 * @param isSelected Country is selected
 */
@Composable
fun CountryShimmerItem(modifier: Modifier = Modifier, isSelected: Boolean = false) {
    // The background and the 0.5dp border use the same 8dp rounded shape, so the fill and the
    // outline line up at the corners. The shimmer modifier is applied to the whole row, not to
    // each child.
    Row(
        modifier = modifier
            .heightIn(min = 56.dp)
            .fillMaxWidth()
            .background(ForexTheme.colors.primarySurface, RoundedCornerShape(8.dp))
            .border(
                width = 0.5.dp,
                color = ForexTheme.colors.dividerOnBackgroundPrimary,
                shape = RoundedCornerShape(8.dp)
            )
            .forexShimmer(true),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Country flag
        CircleShimmerElement(
            modifier = Modifier
                .padding(start = 16.dp, end = 12.dp)
                .size(40.dp)
        )

        // The name placeholder has a fixed 123dp width, so every loading row looks the same
        // whatever name later replaces it.
        ShimmerElement(
            modifier = Modifier
                .height(20.dp)
                .width(123.dp)
        )

        // The weighted spacer takes up all free width, which pushes the checkmark to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        if (isSelected) {
            // The null contentDescription means accessibility services skip the checkmark.
            Image(
                painter = painterResource(id = R.drawable.ic_checkmark),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp)
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview draws the selected state inside ForexTheme, whose colors the item reads for its
    // fill and border.
    ForexTheme(true) {
        CountryShimmerItem(isSelected = true)
    }
}
