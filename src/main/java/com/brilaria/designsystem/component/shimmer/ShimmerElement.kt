/*
 * Draws a filled rounded-rectangle placeholder, with 12 dp corners by default, in the theme's
 * secondary surface color, as a static skeleton block.
 */
package com.brilaria.designsystem.component.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ShimmerElement(
    modifier: Modifier = Modifier,
    color: Color = ForexTheme.colors.secondarySurface,
    shape: Shape = RoundedCornerShape(12.dp)
) {
    // The Box has no content, so the caller's modifier must supply its size, and the fill takes
    // the given shape.
    Box(modifier.background(color, shape))
}
