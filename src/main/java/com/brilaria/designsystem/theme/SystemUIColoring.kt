/*
 * Applies edge-to-edge system bar styles to the hosting ComponentActivity from within composition.
 * The bar colours come from the static colour sets, not from the theme provided to the caller.
 */
package com.brilaria.designsystem.theme

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Colours the status and navigation bars of the hosting activity with the scheme's background;
 * with [isTransparentStatusBar] the status bar lets the content show through.
 */
@Composable
fun EnableForexSystemUIColoring(
    isDarkTheme: Boolean,
    isTransparentStatusBar: Boolean = false,
) {
    // When there is no activity, or it is not a ComponentActivity, the function returns without
    // styling anything.
    val activity = LocalActivity.current as? ComponentActivity ?: return
    val background = (if (isDarkTheme) darkStaticForexColors else lightStaticForexColors).primaryBackground.toArgb()
    // Keyed on both flags, so the bars are restyled only when one of them changes, not on every
    // recomposition.
    LaunchedEffect(isDarkTheme, isTransparentStatusBar) {
        val statusColor = if (isTransparentStatusBar) Color.Transparent.toArgb() else background
        // SystemBarStyle.light takes a scrim for light and for dark mode; passing the same colour
        // twice keeps the bar that colour in both.
        activity.enableEdgeToEdge(
            statusBarStyle = if (isDarkTheme) SystemBarStyle.dark(statusColor) else SystemBarStyle.light(statusColor, statusColor),
            navigationBarStyle = if (isDarkTheme) SystemBarStyle.dark(background) else SystemBarStyle.light(background, background),
        )
    }
}
