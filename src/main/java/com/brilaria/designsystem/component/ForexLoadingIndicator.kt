/*
 * Wraps Material's indeterminate circular progress indicator with the theme's primary colour as
 * default; callers may override the colour and the modifier.
 */
package com.brilaria.designsystem.component

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.brilaria.designsystem.theme.forexColors

/** The app's indeterminate spinner. */
@Composable
fun ForexLoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = forexColors.primary,
) {
    CircularProgressIndicator(modifier = modifier, color = color)
}
