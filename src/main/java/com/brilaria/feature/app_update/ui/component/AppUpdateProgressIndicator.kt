/*
 * Draws a horizontal progress bar. It is a rounded 8 dp track whose inner fill grows to the given
 * percentage and animates between values.
 */
package com.brilaria.feature.app_update.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.forexColors

@Composable
internal fun AppUpdateProgressIndicator(progress: Int, modifier: Modifier = Modifier) {
    // Percent value (0..100) mapped to a clamped fraction.
    val progressFloat = remember(progress) { (progress / 100f).coerceIn(0f, 1f) }
    // Animates toward the new fraction whenever progress changes, so a jump from 40 to 70 slides
    // the fill from 0.4 to 0.7 width instead of snapping.
    val animatedProgress by animateFloatAsState(progressFloat)
    // The track spans the full width, and the 50 percent corner shape rounds both ends into a
    // pill.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(50))
                .background(forexColors.primarySurface),
    ) {
        // The fill is the animated fraction of the track's width, so 0.25 gives a quarter, and its
        // gradient spans only the fill.
        Box(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(animatedProgress)
                    .clip(RoundedCornerShape(50))
                    .background(
                        brush =
                            Brush.horizontalGradient(
                                listOf(
                                    forexColors.secondary,
                                    forexColors.loading,
                                ),
                            ),
                    ),
        )
    }
}
