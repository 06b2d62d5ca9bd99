/*
 * Shows a full-screen loader whose bar fill comes from a LoaderProgress value rather than a raw
 * float, so callers can only pick one of the fractions the enum defines. The Box fills the screen
 * with the theme's background colour and centres the bar.
 */
package com.brilaria.feature.auth.registration.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.ForexTheme

/**
 * How far the loader's bar is filled.
 */
enum class LoaderProgress(val value: Float) {
    /**
     * 0.25f fills a quarter of the bar, since the indicator reads progress as a fraction from 0 to
     * 1.
     */
    QUARTER(0.25f),
}

/**
 * A full-screen loader: the screen background with a progress bar in the middle.
 */
@Composable
fun AppLoadingProgressBar(progress: LoaderProgress) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ForexTheme.colors.primaryBackground),
        contentAlignment = Alignment.Center,
    ) {
        // Passing progress makes the indicator determinate: it shows a fixed fill, not an endless
        // animation. It spans the full width less 48dp on each side.
        LinearProgressIndicator(
            progress = { progress.value },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 48.dp),
            color = ForexTheme.colors.primary,
        )
    }
}
