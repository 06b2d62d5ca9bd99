/*
 * Draws a plain filled placeholder shape, a circle by default, tinted with the theme's secondary
 * surface color, as a static skeleton piece.
 */
package com.brilaria.designsystem.component.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.brilaria.designsystem.theme.ForexTheme

/**
 * 占位 shimmer 元件，使用圓形骨架。
 */
@Composable
fun CircleShimmerElement(
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    color: Color = ForexTheme.colors.secondarySurface
) {
    // The Box has no content, so its size must come from the caller's modifier.
    Box(
        modifier = modifier.background(
            color = color,
            shape = shape
        )
    )
}
