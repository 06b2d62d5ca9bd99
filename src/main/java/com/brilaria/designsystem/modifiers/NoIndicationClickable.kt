/*
 * Wraps clickable in composed so that, when the caller passes no interaction source, each element
 * gets its own remembered one.
 */
package com.brilaria.designsystem.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable without any press indication (no ripple). */
fun Modifier.noIndicationClickable(
    interactionSource: MutableInteractionSource? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    // Without remember, a new source would be created on each recomposition and any press in
    // progress would be lost.
    clickable(
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}
