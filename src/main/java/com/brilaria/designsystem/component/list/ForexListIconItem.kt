/*
 * A tappable list row: a 24 dp icon from a drawable resource, then a title that fills the
 * remaining width, on a rounded surface at least 56 dp tall.
 */
package com.brilaria.designsystem.component.list

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

/**
 * ForexListTextItem with a leading icon from resId.
 */
@Composable
fun ForexListIconItem(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    title: UiText,
    onClick: () -> Unit = {}
) {
    // Background and clip share one 20 dp shape. Because clip comes before forexClickable,
    // whatever the clickable draws, including the pressed primary-background colour, stays inside
    // the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .background(forexColors.primarySurface, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .forexClickable(colorPressed = forexColors.primaryBackground, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, with no content description, and sits 16 dp from the start edge.
        Image(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp),
            painter = painterResource(resId),
            contentDescription = null
        )
        // weight(1f) gives a long title all the remaining width so it wraps instead of pushing
        // past the row. 12 dp separates it from the icon.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp, end = 16.dp),
            text = title.asString(),
            style = forexTypography.subtitle2Medium14,
            color = forexColors.primaryOnLight,
        )
    }
}
