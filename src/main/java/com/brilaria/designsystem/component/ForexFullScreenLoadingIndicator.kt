/*
 * Covers all available space with a background color, by default the theme's primaryBackground,
 * and centers a ForexLoadingIndicator that is given the theme's primary color.
 */
package com.brilaria.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ForexFullScreenLoadingIndicator(
    modifier: Modifier = Modifier,
    background: Color = ForexTheme.colors.primaryBackground
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(background),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Alignment.Center) overrides the box's TopStart content alignment for this child,
        // and the color is passed as the second positional argument.
        ForexLoadingIndicator(
            modifier = Modifier.align(Alignment.Center),
            ForexTheme.colors.primary
        )
    }
}
