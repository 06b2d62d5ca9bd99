/*
 * Shows a chart image loaded from a URL on a full-size themed background, with a mode toggle
 * button drawn over it at the bottom-left corner. When the full-screen flag is set, the image
 * animates to 1.4 times its size and turns 90 degrees, and it animates back when the flag is
 * cleared. The flag is held by the caller: the button only reports the opposite of the current
 * flag, so the view changes only when the caller passes that new value back in.
 */
package com.brilaria.feature.self_trading.analytics_news.technical_analysis.screens

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.analytics_news.technical_analysis.components.TAModeToggleButton

/**
 * With the default no-op callback, pressing the button changes nothing.
 */
@Composable
internal fun TechnicalAnalysisDetailsFullScreen(
    chartUrl: String,
    showFullScreen:Boolean,
    onToggleButtonPressed:(Boolean)-> Unit = {}
) {

        // On first composition the value starts at its target, so a screen opened already in
        // full-screen shows no animation.
        val scale by animateFloatAsState(
            targetValue = if (showFullScreen) 1.4f else 1.0f,
            animationSpec = tween(
                durationMillis = 500,
                easing = FastOutSlowInEasing
            ),
            label = "Scale Animation"
        )

        // At 300 ms the turn finishes before the 500 ms scale, so the image is upright or sideways
        // while it is still growing.
        val rotation by animateFloatAsState(
            targetValue = if (showFullScreen) 90.0f else 0.0f,
            animationSpec = tween(
                durationMillis = 300,
                easing = FastOutSlowInEasing
            ),
            label = "Rotation Animation"
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(forexColors.primaryBackground),
            contentAlignment = Alignment.BottomStart
        ) {
            // Scale and rotation in graphicsLayer are applied only when drawing, so the image
            // keeps its laid-out size and position.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(chartUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        rotationZ = rotation
                    )
                    .fillMaxHeight(),
                contentScale = ContentScale.Fit
            )


            // Placed after the image, so it is drawn on top of it.
            TAModeToggleButton(
                isInFullScreen = showFullScreen,
                padding = PaddingValues(24.dp),
                onToggle = {
                    onToggleButtonPressed(
                        !showFullScreen
                    )
                }
            )

        }
    }
