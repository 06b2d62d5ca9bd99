/*
 * Draws a pill-shaped filter button: a row with an optional leading icon, text, a caller-supplied
 * decoration and a trailing icon, in that order. The background is a remembered Animatable. A
 * LaunchedEffect keyed on isSelected eases it to the selected color over 200 ms and snaps it back
 * on deselection. By default the content color comes from the theme through a private helper,
 * evaluated against the same isSelected value. Two previews show the selected state in the light
 * and dark themes.
 */
package com.brilaria.designsystem.component.buttons

import androidx.annotation.DrawableRes
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.util.forexClickable

@Composable
fun ForexFilterButton(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    text: UiText? = null,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    leadingIconModifier: Modifier = Modifier.padding(end = 4.dp),
    trailingIconModifier: Modifier = Modifier.padding(start = 4.dp),
    contentColor: Color = contentColor(isSelected),
    selectedContainerColor: Color = forexColors.primary,
    unselectedContainerColor: Color = forexColors.primarySurface,
    textRightDecoration: @Composable (RowScope.() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // The Animatable starts at the unselected color even when isSelected is true, so a button
    // first shown as selected still animates in. Because remember has no keys, a later change to
    // either container color parameter only shows after the next animateTo or snapTo.
    val containerColor = remember { Animatable(unselectedContainerColor) }

    // Animate into the selected color, jump straight back when deselected
    LaunchedEffect(isSelected) {
        // When isSelected changes mid-animation, the effect restarts and cancels the running
        // animateTo, so a quick deselect still snaps at once.
        if (isSelected) {
            containerColor.animateTo(
                selectedContainerColor, animationSpec = tween(200)
            )
        } else {
            containerColor.snapTo(unselectedContainerColor)
        }
    }

    // Clipping before forexClickable keeps the press highlight inside the 24 dp pill. With a 40 dp
    // height cap and 12 dp vertical padding, at most 16 dp remain for the content.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(containerColor.value, RoundedCornerShape(24.dp))
            .heightIn(max = 40.dp)
            .forexClickable(colorPressed = if (isSelected) {
                forexColors.primaryButtonPressed
            } else {
                forexColors.primaryBackground
            }, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        leadingIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = leadingIconModifier,
                tint = contentColor,
            )
        }
        text?.let {
            Text(
                text = it.asString(),
                color = contentColor,
                style = ForexTheme.typography.body2Medium12,
            )
        }
        // The decoration receives the row's scope, so it can use RowScope modifiers such as weight
        // or align.
        textRightDecoration?.invoke(this)
        trailingIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = trailingIconModifier,
                tint = contentColor,
            )
        }
    }
}

@Composable
private fun contentColor(selected: Boolean): Color {
    return if (selected) ForexTheme.colors.primaryOnDark else ForexTheme.colors.primaryOnLight
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            // No text or icons are passed, so only the 100 dp selected container is drawn.
            ForexFilterButton(modifier = Modifier.size(100.dp), isSelected = true)
        }
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(true) {
        Column(modifier = Modifier.padding(16.dp)) {
            ForexFilterButton(modifier = Modifier.size(100.dp), isSelected = true)
        }
    }
}
