/*
 * Draws a clickable icon inside a sized, clipped and coloured container, and previews every colour
 * variant in a grid. ForexIconButton builds one modifier through chained let blocks: clip and
 * size, then background and ripple, then an optional border. The result goes to Material3
 * IconButton, which handles clicks and shows the tinted icon. A single remembered interaction
 * source is shared by the ripple indication and IconButton, so presses reported by the button
 * reach the ripple. The enabled flag picks between the normal and disabled container and icon
 * colours.
 */
package com.brilaria.designsystem.component.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.buttons.model.ColorVariant
import com.brilaria.designsystem.component.buttons.model.ColorVariant.Companion.containerColor
import com.brilaria.designsystem.component.buttons.model.ColorVariant.Companion.contentColor
import com.brilaria.designsystem.component.buttons.model.ColorVariant.Companion.disabledContainerColor
import com.brilaria.designsystem.component.buttons.model.ColorVariant.Companion.disabledIconColor
import com.brilaria.designsystem.component.buttons.model.ColorVariant.Companion.pressedColor
import com.brilaria.designsystem.component.buttons.model.IconButtonSize
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.util.forexRipple

/**
 * Icon button with ripple animation
 * parameters can be found in [com.brilaria.designsystem.util.forexRipple]
 *
 * @param icon image icon
 * @param contentDescription image content description (can be null)
 * @param isOutlined indicates if button should have stroke outline
 * @param colorVariant color variant from [ColorVariant]
 * @param buttonSize button size from [IconButtonSize]
 * @param circleShape button will have circular shape
 * @param enabled button can be clickable
 * @param onClick clicked callback
 */
@Composable
fun ForexIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    enabled: Boolean = true,
    contentDescription: String? = null,
    isOutlined: Boolean = false,
    colorVariant: ColorVariant = ColorVariant.PRIMARY,
    buttonSize: IconButtonSize = IconButtonSize.LARGE,
    circleShape: Boolean = false,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition. Passing it to both indication and
    // IconButton lets presses on the button reach this ripple; a separate source here would leave
    // the ripple without press events.
    val interactionSource = remember { MutableInteractionSource() }
    // One shape is shared by clip, background and border so their outlines match. A circle ignores
    // buttonSize.radius completely.
    val shape = if (circleShape) CircleShape else RoundedCornerShape(buttonSize.radius.dp)
    // With Dp.Unspecified, Material3 does not pad the button up to its minimum touch-target size,
    // so the button keeps buttonSize.size even when that is smaller.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    ) {
        // Clip comes first in the chain, so the background, ripple, border and icon below it are
        // all cut to the shape.
        modifier
            .clip(shape)
            .size(buttonSize.size.dp)
            .let { containerModifier ->
                val containerColor = if (enabled) {
                    // The pressed ripple colour below is not switched on enabled; only the
                    // container and icon colours change.
                    colorVariant.containerColor
                } else {
                    // A disabled button stays visible with this colour, and IconButton gets
                    // enabled = false, so onClick is not called.
                    colorVariant.disabledContainerColor
                }
                // The background sits outside the indication and border in the chain, so it paints
                // beneath them and fills the shape's interior.
                containerModifier
                    .background(shape = shape, color = containerColor)
                    .indication(
                        interactionSource,
                        forexRipple(color = colorVariant.pressedColor),
                    )
            }
            .let { buttonModifier ->
                buttonModifier.then(
                    if (isOutlined) {
                        // The border colour comes from the theme, not from colorVariant, and does
                        // not change when the button is disabled.
                        Modifier
                            .border(
                                width = 1.dp,
                                color = ForexTheme.colors.borderOnBackgroundPrimary,
                                shape = shape,
                            )
                    } else {
                        // An empty Modifier leaves the chain unchanged when passed to then.
                        Modifier
                    }
                )
            }
            .let { iconButtonModifier ->
                IconButton(
                    modifier = iconButtonModifier,
                    onClick = onClick,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    content = {
                        val painter = painterResource(id = icon)
                        val contentColor = if (enabled) {
                            // ColorFilter.tint repaints the whole drawable in this single colour,
                            // so the drawable's own colours are not shown.
                            colorVariant.contentColor
                        } else {
                            // With enabled = false this colour is used, matching the disabled
                            // container colour chosen above.
                            colorVariant.disabledIconColor
                        }
                        Image(
                            modifier = Modifier
                                .size(buttonSize.iconSize.dp),
                            painter = painter,
                            contentDescription = contentDescription,
                            colorFilter = ColorFilter.tint(contentColor),
                        )
                    },
                )
            }
    }
}

/**
 * Builds one row per ColorVariant, each with seven buttons that cover the size, outline, shape and
 * enabled combinations.
 */
@Preview
@Composable
private fun Preview() {
    // Wrapped in ForexTheme because the border reads ForexTheme.colors.
    ForexTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Iterates every enum entry, so any variant added later shows up here without changes.
            ColorVariant.entries.forEach { colorVariant ->
                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // All defaults: large, rounded and filled, for comparison with the rows' other
                    // buttons.
                    ForexIconButton(
                        icon = R.drawable.ic_mail_24,
                        colorVariant = colorVariant,
                        onClick = {},
                    )

                    // Small size also reduces the icon and corner radius, since all three come
                    // from buttonSize.
                    ForexIconButton(
                        icon = R.drawable.ic_mail_24,
                        colorVariant = colorVariant,
                        buttonSize = IconButtonSize.SMALL,
                        onClick = {},
                    )

                    // Outlined on the rounded shape; the border follows the same radius as the
                    // clip.
                    ForexIconButton(
                        icon = R.drawable.ic_mail_24,
                        colorVariant = colorVariant,
                        isOutlined = true,
                        onClick = {},
                    )

                    // Outlined circle, showing that the border follows the circle shape.
                    ForexIconButton(
                        icon = R.drawable.ic_mail_24,
                        colorVariant = colorVariant,
                        isOutlined = true,
                        circleShape = true,
                        onClick = {},
                    )

                    // Circle without an outline, at the default large size.
                    ForexIconButton(
                        icon = R.drawable.ic_mail_24,
                        colorVariant = colorVariant,
                        circleShape = true,
                        onClick = {},
                    )

                    // Small circle; its diameter comes from buttonSize.size.
                    ForexIconButton(
                        icon = R.drawable.ic_mail_24,
                        colorVariant = colorVariant,
                        circleShape = true,
                        buttonSize = IconButtonSize.SMALL,
                        onClick = {},
                    )

                    // Disabled: shows the disabled container and icon colours and ignores taps.
                    ForexIconButton(
                        icon = R.drawable.ic_mail_24,
                        colorVariant = colorVariant,
                        circleShape = true,
                        enabled = false,
                        onClick = {},
                    )
                }
            }
        }
    }
}
