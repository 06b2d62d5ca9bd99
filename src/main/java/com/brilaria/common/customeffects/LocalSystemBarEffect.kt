/*
 * Swaps the activity's system bar style by lifecycle: a composable observes the current lifecycle
 * owner, applying the local dark flag and color on start and the defaults on stop, and detaches on
 * dispose. A private extension turns a flag and a color into one style for both bars.
 */
package com.brilaria.common.customeffects

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.brilaria.designsystem.theme.forexColors

// Applies the local system bar style while started and restores the default one when stopped.
@Composable
fun LocalSystemBarEffect(
    localIsDarkTheme: Boolean,
    defaultIsDarkTheme: Boolean = isSystemInDarkTheme(),
    localStatusBarColor: Color,
    defaultStatusBarColor: Color = forexColors.primaryBackground
) {
    // The safe cast gives null when the host is not a ComponentActivity, and then both events do
    // nothing.
    val activity = LocalActivity.current as? ComponentActivity
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed only on the owner, so the observer keeps the parameter values it captured until the
    // owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    activity?.applySystemBarStyle(
                        isDarkTheme = localIsDarkTheme,
                        color = localStatusBarColor.toArgb()
                    )
                }

                Lifecycle.Event.ON_STOP -> {
                    activity?.applySystemBarStyle(
                        isDarkTheme = defaultIsDarkTheme,
                        color = defaultStatusBarColor.toArgb()
                    )
                }

                else -> {}
            }
        }

        // If the lifecycle is already started, adding the observer delivers ON_START at once, so
        // the local style applies immediately.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

private fun ComponentActivity.applySystemBarStyle(
    isDarkTheme: Boolean,
    color: Int
) {
    val currentSystemBarStyle = if (isDarkTheme) {
        SystemBarStyle.dark(color)
    } else {
        // Passing the same color as both scrims keeps the light bar color unchanged whether the
        // system is in dark or light mode.
        SystemBarStyle.light(
            scrim = color,
            darkScrim = color
        )
    }

    enableEdgeToEdge(
        statusBarStyle = currentSystemBarStyle,
        navigationBarStyle = currentSystemBarStyle
    )
}
