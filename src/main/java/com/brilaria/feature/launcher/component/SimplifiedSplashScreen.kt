/*
 * Shows a logo that fades in after a short delay, with a progress slot below it and an overlay
 * slot on top. A one-shot effect waits, then flips a visibility flag. That flag becomes the target
 * of an alpha animation, and the animation's end reports completion through the callback.
 */
package com.brilaria.feature.launcher.component

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.brilaria.designsystem.theme.ForexTheme

import kotlinx.coroutines.delay

@Composable
fun SimplifiedSplashScreen(
    @DrawableRes logoRes: Int,
    modifier: Modifier = Modifier,
    onAnimationFinished: () -> Unit = {},
    progressHolder: @Composable () -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {},
) {
    var imageVisible by remember { mutableStateOf(false) }

    // The constant key makes this run once when the composable enters composition, not on each
    // recomposition.
    LaunchedEffect(null) {
        delay(200)
        imageVisible = true
    }

    // The logo starts at 0 and reaches full opacity after about 200 + 2000 = 2200 ms. Only that
    // finish at 1f triggers onAnimationFinished.
    val imageAlpha by animateFloatAsState(
        targetValue = if (imageVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 2000),
        finishedListener = { if (it == 1f) onAnimationFinished() }
    )

    Column(modifier) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Logo
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    modifier = Modifier
                        .graphicsLayer(alpha = imageAlpha),
                    painter = painterResource(id = logoRes),
                    contentDescription = null
                )
                // This sits outside the logo's graphicsLayer, so it does not fade with the logo.
                progressHolder()
            }
            // This is drawn after the centered column, so it layers above the logo.
            content()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SimplifiedSplashScreenPreview() {
    // The theme body is empty, so the preview shows only the themed background.
    ForexTheme(true) {
    }
}
