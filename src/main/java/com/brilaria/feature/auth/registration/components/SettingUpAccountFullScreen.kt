/*
 * Fades a full-screen loading indicator in and out according to `show`. The two private previews
 * render it with `show` set to true, in the light theme over an orange background and in the dark
 * theme over black.
 */
package com.brilaria.feature.auth.registration.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun SettingUpAccountFullScreen(show: Boolean) {
    AnimatedVisibility(
        visible = show,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The progress value is a constant, and nothing in this composable changes it while the
        // indicator is shown.
        AppLoadingProgressBar(progress = LoaderProgress.QUARTER)
    }
}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFFEA7723,
)
private fun PreviewLight() {
    ForexTheme {
        SettingUpAccountFullScreen(true)
    }
}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFF000000,
)
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        SettingUpAccountFullScreen(true)
    }
}
