/*
 * Picks the splash screen the launcher shows. LauncherRoute only forwards its flags to
 * LauncherScreen, which takes the first matching case: the Share4You flavor gets a simplified
 * splash with its own logo and a version label, then a simplified splash when requested, otherwise
 * the animated splash with optional progress.
 */
package com.brilaria.feature.launcher.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.data.build_flavor.FlavorProviderImpl
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme

@Composable
internal fun LauncherRoute(
    showSimplifiedSplash: Boolean,
    showProgress: Boolean,
    flavorProvider: FlavorProvider,
    onAnimationFinished: () -> Unit = {},
) {
    LauncherScreen(
        showSimplified = showSimplifiedSplash,
        flavorProvider = flavorProvider,
        showProgress = showProgress,
        onAnimationFinished = onAnimationFinished,
    )
}

@Composable
internal fun LauncherScreen(
    showSimplified: Boolean,
    flavorProvider: FlavorProvider,
    showProgress: Boolean,
    onAnimationFinished: () -> Unit = {},
) {
    // The flavor check comes first, so a Share4You build always gets its branded splash, whatever
    // showSimplified and showProgress say.
    when {

        flavorProvider.isShare4You() -> SimplifiedSplashScreen(
            logoRes = R.drawable.img_share4you_logo,
            onAnimationFinished = onAnimationFinished,
        ) {
            // Pins the version text to the bottom centre of the splash.
            Share4youVersion(
                modifier = Modifier.align(Alignment.BottomCenter),
                style = ForexTheme.typography.heading1Bold20,
            )
        }

        showSimplified -> SimplifiedSplashScreen(
            logoRes = R.drawable.img_splash_logo,
            onAnimationFinished = onAnimationFinished,
        )

        else -> AnimatedSplashScreen(
            showProgress = showProgress,
            onAnimationFinished = onAnimationFinished,
        )
    }
}

@Preview
@Composable
private fun LauncherScreenPreviewSimple() {
    // Which branch renders still depends on what FlavorProviderImpl reports for isShare4You.
    LauncherScreen(true, FlavorProviderImpl(), true)
}

@Preview
@Composable
private fun LauncherScreenPreview() {
    LauncherScreen(false, FlavorProviderImpl(), true)
}
