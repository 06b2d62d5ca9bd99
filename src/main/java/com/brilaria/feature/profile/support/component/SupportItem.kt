/*
 * Draws one tappable support row: a rounded card holding a tinted icon followed by a title, styled
 * with the design system's colors and typography. A preview renders a sample row under the dark
 * theme.
 */
package com.brilaria.feature.profile.support.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.designsystem.util.forexClickable

@Composable
fun SupportItem(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes iconId: Int,
    onClick: () -> Unit = {},
) {
    // Clip comes before forexClickable so that anything drawn by later modifiers stays inside the
    // 20.dp corners. Padding is applied last, so the 16.dp inset is part of the tappable, coloured
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .forexClickable(
                colorPressed = forexColors.pressedOnSurface,
                onClick = onClick
            )
            .background(
                color = forexColors.secondarySurface,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With contentDescription null, accessibility services read only the title. The tint
        // repaints the drawable in the same color as the title, whatever colors the resource
        // itself holds.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = iconId),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = forexColors.primaryOnLight)
        )
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = title,
            color = forexColors.primaryOnLight,
            style = forexTypography.subtitle2Medium14
        )
    }
}

/**
 * Renders a sample row with darkTheme set to true and leaves onClick at its empty default.
 */
@Preview(device = "spec:shape=Normal, width=720, height=1280, unit=dp, dpi=320")
@Composable
private fun Preview() = ForexTheme(
    darkTheme = true,
) {
    SupportItem(
        title = "Item 1",
        iconId = R.drawable.ic_info
    )
}
