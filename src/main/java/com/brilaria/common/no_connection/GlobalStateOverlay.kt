/*
 * Replaces the given content with a full-screen status screen while the app is offline or loading,
 * and shows the content otherwise. GlobalStateOverlay picks the first matching branch, so a
 * missing connection wins over loading, and loading wins over the content. NoConnectionLoader
 * draws a looping, theme-matched animation above a localized message. The previews render each
 * branch around a placeholder column.
 */
package com.brilaria.common.no_connection

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brilaria.designsystem.R
import com.brilaria.designsystem.component.ForexLoadingIndicator
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun GlobalStateOverlay(
    hasConnection: Boolean = true,
    isLoading : Boolean = false,
    content: @Composable () -> Unit
) {
    // Branch order sets priority: with hasConnection = false and isLoading = true, only the
    // no-connection screen is shown.
    when {
        //NO CONNECTION
        !hasConnection -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ForexTheme.colors.primaryBackground),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NoConnectionLoader()
            }
        }
        // IS LOADING
        isLoading ->{
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ForexTheme.colors.primaryBackground),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ForexLoadingIndicator()
            }
        }
        else -> {
            // Content is composed only in this branch, so while either status screen shows, the
            // content leaves composition and its remembered state is discarded.
            content()
        }
    }
}

@Composable
fun NoConnectionLoader() {
    // The system dark-mode setting picks the animation, not the ForexTheme colors, so the two can
    // differ if the app overrides the theme.
    val resource = if (isSystemInDarkTheme())
        R.raw.no_internet_dark
    else
        R.raw.no_internet_light

    // Load the Lottie animation matching the current theme
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(resource)
    )

    // The animation gets a fixed 178 dp height and loops until this composable leaves composition.
    LottieAnimation(
        composition = composition,
        modifier = Modifier.height(178.dp),
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.Crop
    )

    // NoConnectionLoader has no layout of its own, so the caller's Column is what stacks this text
    // under the animation.
    Text(
        text  = stringResource("general_trying_to_establish_internet_connection"),
        color = ForexTheme.colors.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}


@Preview
@Composable
private fun NoConnectionPreview() {
    // Shows the no-connection screen even though isLoading is true.
    GlobalStateOverlay(
        hasConnection = false,
        isLoading = true
    ) {
        SampleComposable()
    }
}

@Preview
@Composable
private fun IsLoadingPreview() {
    GlobalStateOverlay(
        isLoading = true
    ) {
        SampleComposable()
    }
}

@Preview
@Composable
private fun NoOverlayPreview() {
    GlobalStateOverlay {
        SampleComposable()
    }
}

/**
 * Uses the same full-size background as the status screens, so switching branches in a preview
 * keeps the backdrop unchanged.
 */
@Composable
internal fun SampleComposable() = Column(
    modifier = Modifier
        .fillMaxSize()
        .background(ForexTheme.colors.primaryBackground),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Text(
        "Content",
        fontSize = 30.sp
    )
}
