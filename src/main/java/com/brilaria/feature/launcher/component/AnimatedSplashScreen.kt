/*
 * Plays a Lottie splash animation once, choosing the dark or light raw resource from the system
 * theme, and calls onAnimationFinished when its animated progress reaches 1; a loading indicator
 * can be drawn below it.
 */
package com.brilaria.feature.launcher.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.ForexLoadingIndicator

@Composable
fun AnimatedSplashScreen(
    showProgress: Boolean,
    onAnimationFinished: () -> Unit = {},
) {
    // The composition loads asynchronously, so it stays null until ready and the animation shows
    // nothing before then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            if (isSystemInDarkTheme()) R.raw.splash_dark else R.raw.splash_light,
        ),
    )
    val progress by
    animateLottieCompositionAsState(
        composition,
    )
    // Keyed on progress, this effect restarts for every new progress value, but only the value
    // exactly 1.0f fires the callback.
    LaunchedEffect(progress) {
        if (progress == 1.0f) {
            onAnimationFinished()
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .height(200.dp)
                .align(Alignment.Center)
        )
        if (showProgress) {
            // The animation is 200 dp tall and centered, so its bottom edge is 100 dp below
            // center; the 232 dp offset keeps the indicator clear of it.
            ForexLoadingIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(y = 232.dp),
            )
        }
    }
}
