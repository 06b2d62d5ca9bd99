/*
 * Two small app-bar controls: an icon button tinted in the on-light primary colour, and a text
 * button in the primary colour with the medium subtitle style.
 */
package com.brilaria.designsystem.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.brilaria.designsystem.theme.ForexTheme

/**
 * An icon button for an app bar's navigation slot.
 */
@Composable
fun AppBarIconButton(
    enabled: Boolean = true,
    iconVector: ImageVector,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, enabled = enabled) {
        // With a null content description, accessibility services announce no label for the icon.
        Icon(iconVector, contentDescription = null, tint = ForexTheme.colors.primaryOnLight)
    }
}

/**
 * A text button for an app bar's actions.
 */
@Composable
fun AppBarButton(
    text: String,
    onClick: () -> Unit,
) {
    // This button has no enabled parameter, so it is always enabled.
    TextButton(onClick = onClick) {
        Text(text = text, color = ForexTheme.colors.primary, style = ForexTheme.typography.subtitle2Medium14)
    }
}
