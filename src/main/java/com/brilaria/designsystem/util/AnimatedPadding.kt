/*
 * Animates a padding toward 70% of the given value while pressed (20 targets 14, otherwise 20) and
 * returns the current dp as a plain Float.
 */
package com.brilaria.designsystem.util

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun animatedPadding(value: Int , isPressed : Boolean): Float {
    val value =
        if (isPressed) (value * 0.7).dp
        else value.dp

    val padding by animateDpAsState(value)
    return padding.value
}
