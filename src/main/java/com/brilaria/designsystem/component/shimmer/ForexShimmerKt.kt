/*
 * Adds an optional animated shimmer sweep to any modifier through the compose-shimmer library,
 * bounded to the modified view itself. The animation repeats forever with linear easing. duration
 * sets each pass, and a fixed 100 ms delay precedes every pass, so with the default 800 each cycle
 * lasts about 900 ms.
 */
@file:JvmName("ForexShimmerKt")

package com.brilaria.designsystem.component.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/**
 * 专门用於 View.shimmer() explicit bounds 的 Shimmer
 *
 * @param showShimmer 是否呈現 ForexShimmer
 * @param duration 一次 ForexShimmer 呈現的時間
 */
fun Modifier.forexShimmer(
    showShimmer: Boolean = true,
    duration: Int = 800,
): Modifier = composed {
    // composed lets rememberShimmer run per modified element, so each keeps its own animation
    // state.
    if (showShimmer) {
        shimmer(
            customShimmer = rememberShimmer(
                shimmerBounds = ShimmerBounds.View,
                theme = defaultShimmerTheme.copy(
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = duration,
                            easing = LinearEasing,
                            delayMillis = 100,
                        ),
                        RepeatMode.Restart,
                    ),
                )
            ),
        )
    } else {
        // When disabled the modifier is returned unchanged, so toggling showShimmer simply adds or
        // removes the effect.
        this
    }
}
