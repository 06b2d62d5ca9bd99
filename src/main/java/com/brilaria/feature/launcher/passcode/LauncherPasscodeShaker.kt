/*
 * Pads the passcode content and shakes it sideways when an error appears. One Animatable holds the
 * horizontal offset, which the effect drives and the offset modifier reads during placement.
 */
package com.brilaria.feature.launcher.passcode

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
internal fun LauncherPasscodeShaker(
    errorText: String,
    content: @Composable () -> Unit,
) {
    val offset = remember { Animatable(initialValue = 0f) }
    // Shakes the content horizontally whenever a non-empty error appears
    LaunchedEffect(errorText) {
        // The effect restarts only when errorText changes, so the same message shown again does
        // not shake.
        if (errorText.isEmpty()) return@LaunchedEffect
        // Indices 0 to 10 alternate between +5 and -5 pixels, starting and ending at +5. The stiff
        // spring makes each swing near-instant.
        repeat(11) {
            offset.animateTo(
                targetValue = if (it % 2 == 0) 5f else -5f,
                animationSpec = spring(stiffness = 100000f),
            )
        }
        // A default spring returns the content to rest.
        offset.animateTo(targetValue = 0f)
    }
    Box(
        modifier = Modifier
            .offset {
                IntOffset(
                    x = offset.value.roundToInt(),
                    y = 0,
                )
            }
            .padding(horizontal = 24.dp, vertical = 8.dp),
    ) {
        content()
    }
}
