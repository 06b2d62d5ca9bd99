/*
 * Draws one tappable settings row on a rounded surface: a tinted leading icon, a title, a value
 * and a trailing arrow. The title and value are resolved from UiText while composing, and the
 * caller's onClicked is attached to the whole row.
 */
package com.brilaria.feature.profile.settings.components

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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

/**
 * The caller's modifier comes first in the chain, so any padding it adds sits outside the rounded,
 * clickable area. When no click handler is passed, the row still reacts to presses but does
 * nothing.
 */
@Composable
fun ForexSettingItem(
    modifier: Modifier = Modifier,
    title: UiText,
    value: UiText,
    @DrawableRes icon: Int,
    onClicked: () -> Unit = { },
) {
    // The clip comes before forexClickable and background, so the pressed color and the surface
    // color both stay inside the 20dp rounded corners.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clip(RoundedCornerShape(20.dp))
            .forexClickable(
                colorPressed = forexColors.primaryBackground,
                onClick = onClicked,
            )
            .background(forexColors.primarySurface),
    ) {
        // The 16dp vertical padding plus the 24dp icons gives 16 + 24 + 16 = 56dp, which matches
        // the outer row's heightIn minimum; taller text can still grow the row.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(vertical = 16.dp),
        ) {
            Image(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(24.dp),
                painter = painterResource(id = icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(forexColors.primaryOnLight),
            )
            // weight(1f) lets the title take all width the icons and value leave over, which
            // pushes the value and arrow to the end edge.
            Text(
                text = title.asString(),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                color = forexColors.primaryOnLight,
                style = forexTypography.subtitle2Medium14,
            )
            Text(
                text = value.asString(),
                modifier = Modifier.padding(start = 12.dp, end = 4.dp),
                color = forexColors.secondaryOnLight,
                style = forexTypography.subtitle2Medium14,
            )
            // The arrow drawable is fixed no matter which icon is passed, and both images have a
            // null contentDescription, so only the texts describe the row.
            Image(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(24.dp),
                painter = painterResource(id = R.drawable.ic_profile_option_arrow),
                contentDescription = null,
                colorFilter = ColorFilter.tint(forexColors.tertiaryOnLight),
            )
        }
    }
}

@Preview
@Composable
private fun Preview() = ForexTheme {
    ForexSettingItem(
        modifier = Modifier,
        title = "No deposits yet".getAsUiText(),
        value = "No deposits yet".getAsUiText(),
        icon = R.drawable.ic_language_24px,
    )
}
