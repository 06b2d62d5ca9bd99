/*
 * Sets up the design system's theme. ForexTheme picks the static light or dark colour set, builds
 * a Material 3 scheme from it, and provides the colours and typography through composition locals
 * around MaterialTheme. The ForexTheme object, the forexColors and forexTypography properties and
 * the two getter functions all read those same locals. Inside a ForexTheme they return the chosen
 * set; outside one they fall back to the defaults the locals were created with.
 */
package com.brilaria.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * These are static locals, so changing the provided value recomposes the whole subtree below the
 * provider, not just its readers.
 */
val LocalForexColors = staticCompositionLocalOf { defaultForexColors }
val LocalForexTypography = staticCompositionLocalOf { defaultForexTypography }

/** Corner shapes of the design system. */
data class ForexShapes(val smallShape: Shape = RoundedCornerShape(8.dp))

/**
 * Provides the light or dark [ForexColors], the [ForexTypography] and a matching Material 3 theme
 * to [content].
 */
@Composable
fun ForexTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colors = if (darkTheme) darkStaticForexColors else lightStaticForexColors
    /**
     * Both branches map the same fields. Only the Material defaults for slots not set here, such
     * as onPrimary, differ between the light and dark schemes.
     */
    val colorScheme = if (darkTheme) {
        darkColorScheme(
            primary = colors.primary,
            secondary = colors.secondary,
            background = colors.primaryBackground,
            surface = colors.primarySurface,
            onBackground = colors.primaryOnLight,
            onSurface = colors.primaryOnLight,
            error = colors.dangerous,
        )
    } else {
        lightColorScheme(
            primary = colors.primary,
            secondary = colors.secondary,
            background = colors.primaryBackground,
            surface = colors.primarySurface,
            onBackground = colors.primaryOnLight,
            onSurface = colors.primaryOnLight,
            error = colors.dangerous,
        )
    }
    CompositionLocalProvider(
        LocalForexColors provides colors,
        LocalForexTypography provides defaultForexTypography,
    ) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}

object ForexTheme {
    val colors: ForexColors
        @Composable
        @ReadOnlyComposable
        get() = LocalForexColors.current

    val typography: ForexTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalForexTypography.current

    /**
     * Shapes are not provided through a local, so every caller gets the same value whichever theme
     * wraps it.
     */
    val shapes: ForexShapes = ForexShapes()
}

val forexColors: ForexColors
    @Composable
    @ReadOnlyComposable
    get() = LocalForexColors.current

val forexTypography: ForexTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalForexTypography.current

@Composable
@ReadOnlyComposable
@JvmName("currentForexColors")
fun getForexColors(): ForexColors = LocalForexColors.current

@Composable
@ReadOnlyComposable
@JvmName("currentForexTypography")
fun getForexTypography(): ForexTypography = LocalForexTypography.current
