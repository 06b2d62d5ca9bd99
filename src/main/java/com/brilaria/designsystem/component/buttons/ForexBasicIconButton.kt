/*
 * Draws a drawable as a clickable icon with no press indication and dims its tint while pressed or
 * disabled. One remembered interaction source feeds both the click modifier and the pressed-state
 * read, so the tint follows the presses that the clickable reports. A disabled button keeps its
 * click handler, and the enabled check runs inside the handler instead.
 */
package com.brilaria.designsystem.component.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.brilaria.designsystem.R
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ForexBasicIconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes icon: Int,
    contentDescription: String? = null,
    tintColor: Color = ForexTheme.colors.primary,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Rebuilt only when enabled or onClick changes; while disabled, taps still reach this lambda
    // but do nothing.
    val onClickState =
        remember(enabled, onClick) {
            {
                if (enabled) onClick()
            }
        }

    val buttonModifier =
        modifier.noIndicationClickable(
            interactionSource = interactionSource,
            onClick = onClickState,
        )

    val painter = painterResource(icon)

    // Full tint only when enabled and not pressed; otherwise the same color with alpha set to 0.5,
    // so an opaque primary becomes half transparent.
    val tint =
        if (!isPressed && enabled) {
            tintColor
        } else {
            tintColor.copy(alpha = 0.5f)
        }
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = buttonModifier,
        colorFilter = ColorFilter.tint(tint),
    )
}

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        ForexBasicIconButton(
            icon = R.drawable.v2_ic_settings_32,
            onClick = {},
        )
    }
}
