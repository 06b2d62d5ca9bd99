/*
 * Draws a top app bar with a back arrow, a close icon and a title made of segmented progress bars.
 * The progress value is animated, and each of the maxProgress segments shows the slice of it that
 * falls into that step. That means progress is measured in steps from 0 to maxProgress, not as a
 * fraction from 0 to 1. Colors come from the theme through a private helper, and both callbacks go
 * straight to their icon buttons.
 */
package com.brilaria.feature.profile.kyc.questionnaire.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun ForexStepIndicatorAppBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    maxProgress: Int = 5,
    onBack: () -> Unit = {},
    onExit: () -> Unit = {},
) {
    val colors = forexAppBarColors()

    // When progress changes, the title animates from the value it currently shows to the new one
    // over 1500 ms.
    CenterAlignedTopAppBar(
        title = {
            val progressAnimation by animateFloatAsState(
                targetValue = progress,
                animationSpec = tween(durationMillis = 1500),
                label = "",
            )

            Row(verticalAlignment = Alignment.Top) {
                // With progress 2.5 and maxProgress 5, the segments receive 2.5, 1.5, 0.5, -0.5
                // and -1.5. The indicator clamps these to the range 0 to 1, so the first two
                // segments are full, the third is half full and the last two are empty.
                repeat(maxProgress) { step ->
                    // Each segment shows the part of the overall progress that falls into its step
                    LinearProgressIndicator(
                        { progressAnimation - step },
                        modifier = Modifier
                            .weight(1f)
                            .height(6.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        color = ForexTheme.colors.primary,
                        trackColor = Color(0xFFE4EAF0),
                    )
                    // A spacer follows every segment, including the last, so the row ends with a 4
                    // dp gap.
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
        },
        modifier = modifier,
        navigationIcon = { backNavigationIcon(onBack) },
        actions = { exitNavigationIcon(onExit) },
        colors = colors,
    )
}

@Composable
private fun backNavigationIcon(
    onNavigateClicked: () -> Unit,
) {
    IconButton(
        onClick = onNavigateClicked,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
        )
    }
}

@Composable
private fun exitNavigationIcon(
    onNavigateClicked: () -> Unit,
) {
    IconButton(
        onClick = onNavigateClicked,
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
        )
    }
}

/**
 * The navigation and action icons share one theme color, while the title content uses a different
 * one.
 */
@Composable
private fun forexAppBarColors(): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(
        containerColor = ForexTheme.colors.primaryBackground,
        navigationIconContentColor = ForexTheme.colors.secondaryOnLight,
        titleContentColor = ForexTheme.colors.primaryOnLight,
        actionIconContentColor = ForexTheme.colors.secondaryOnLight,
    )

@Preview
@Composable
private fun Preview() {
    ForexTheme {
        // With the default values, progress is 0, so all five segments render empty.
        ForexStepIndicatorAppBar()
    }
}
