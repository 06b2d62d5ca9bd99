/*
 * Builds a clickable modifier whose press feedback is a ripple with a fixed alpha set, tinted with
 * a caller-chosen color. The modifier remembers one interaction source per call site and passes
 * it, together with the ripple factory, to Compose's clickable.
 */
package com.brilaria.designsystem.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Pressed, focused and hovered ripples use full alpha, while dragging is dimmed to 0.3.
 */
private val CustomAlpha = RippleAlpha(
    pressedAlpha = 1f,
    focusedAlpha = 1f,
    draggedAlpha = 0.3f,
    hoveredAlpha = 1f
)

fun Modifier.forexClickable(enabled: Boolean = true, colorPressed : Color= Color.Unspecified, onClick : () -> Unit) : Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = forexRipple(color = colorPressed),
        enabled = enabled,
        onClick = onClick
    )
}

fun forexRipple(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
    rippleAlpha: RippleAlpha = CustomAlpha,
): IndicationNodeFactory =
    CustomNodeFactory(bounded, radius, color, rippleAlpha)
