/*
 * Draws a tappable tile: a 40dp circular badge in a chosen colour holding a 24dp drawable, with a
 * one-line caption beneath. Taps anywhere on the tile call onClick, and no ripple is shown. The
 * drawable is tinted only when iconColor is given. Two previews render the same tile under
 * ForexTheme(false) and ForexTheme(true).
 */
package com.brilaria.feature.copy_trading.copy_rules.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.getAsUiText
import com.brilaria.feature.copy_trading.copy_rules.R

@Composable
fun CopyLeaderIconCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    iconBackgroundColor: Color,
    iconDrawable: Int,
    iconTitle: UiText,
    iconColor: Color? = null,
) {

    // Remembered so the same source survives recomposition; with indication = null below, presses
    // produce no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // A null iconColor gives a null filter, so the drawable keeps its own colours.
    val iconColorFilter = iconColor?.let {
        ColorFilter.tint(iconColor)
    }

    // The click target is the whole column, so the caption is tappable as well as the badge.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .background(color = ForexTheme.colors.primarySurface)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
    ) {
        // The background is clipped to CircleShape before sizing, so the 40dp box becomes a
        // circle; the centred 24dp image leaves 8dp on every side.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .background(color = iconBackgroundColor, shape = CircleShape)
                .size(40.dp),
        ) {
            // With a null contentDescription, accessibility services read nothing for the image
            // itself, only the caption text.
            Image(
                painter = painterResource(id = iconDrawable),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = iconColorFilter
            )
        }
        Text(
            text = iconTitle.asString(),
            modifier = Modifier.padding(top = 8.dp),
            color = ForexTheme.colors.primaryOnLight,
            style = ForexTheme.typography.overlineMedium10,
        )
    }
}

/**
 * Identical arguments to PreviewDark; only the flag passed to ForexTheme differs, so the two
 * previews can be compared directly.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme(false) {
        CopyLeaderIconCard(
            iconBackgroundColor = ForexTheme.colors.warning,
            iconDrawable = R.drawable.ic_universe_icon,
            iconTitle = "Hello".getAsUiText()
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(true) {
        CopyLeaderIconCard(
            iconBackgroundColor = ForexTheme.colors.warning,
            iconDrawable = R.drawable.ic_universe_icon,
            iconTitle = "Hello".getAsUiText()
        )
    }
}
