/*
 * Turns a press-and-hold into repeated clicks: the pointer handler calls onClick as soon as the
 * pointer goes down, then again after shorter and shorter delays until the pointer is released or
 * the modifier is disabled. The handler reads onClick and enabled through updated-state holders,
 * so a gesture already running sees new values. The combinedClickable gets an empty click and only
 * draws the ripple on the shared interaction source.
 */
package com.brilaria.designsystem.util

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Modifier.repeatingClickable(
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true,
    maxDelayMillis: Long = 500,
    minDelayMillis: Long = 70,
    delayDecayFactor: Float = .35f,
    onClick: () -> Unit
) = composed {
    // These holders let the running click loop read the latest callback and flag without
    // restarting the gesture.
    val currentClickListener = rememberUpdatedState(onClick)
    val rememberUpdatedEnabled = rememberUpdatedState(enabled)
    val pointerInputHandler =
        remember(
            maxDelayMillis,
            rememberUpdatedEnabled,
            currentClickListener,
            delayDecayFactor,
            minDelayMillis
        ) {
            PointerInputEventHandler {
                coroutineScope {
                    awaitEachGesture {
                        // 제스처마다 처음으로 누르기를 기다립니다.
                        val down = awaitFirstDown(requireUnconsumed = false)
                        // 누르기 로직이 시작되면, 비동기 작업을 시작합니다.
                        val repeatingPressInteraction =
                            launch {
                                // 누르고 있는 동안 클릭을 반복하며, 간격은 최소값까지 점점 줄어듭니다.
                                var currentDelayMillis = maxDelayMillis
                                // The first click fires before any delay, and the enabled flag is
                                // checked again on every pass.
                                while (rememberUpdatedEnabled.value && down.pressed) {
                                    currentClickListener.value()
                                    delay(currentDelayMillis)
                                    val nextMillis = currentDelayMillis - (currentDelayMillis * delayDecayFactor)
                                    // Converting to Long drops the fraction, so defaults give
                                    // delays of 500, 325, 211, 137, 89 ms, then 57 is raised to 70
                                    // ms.
                                    currentDelayMillis = nextMillis.toLong().coerceAtLeast(minDelayMillis)
                                }
                            }
                        // 그 후 뗌을 기다립니다.
                        waitForUpOrCancellation()
                        // 떼었다면 반복 누름 로직을 중지합니다.
                        repeatingPressInteraction.cancel()
                    }
                }
            }
        }
    val isEnabled = rememberUpdatedEnabled.value
    // Keying on isEnabled restarts the handler when the flag changes, and the remembered empty
    // lambda keeps combinedClickable's onClick stable.
    pointerInput(interactionSource, isEnabled, pointerInputHandler)
        .combinedClickable(
            interactionSource = interactionSource,
            indication = ripple(),
            onClick = remember { {} }
        )
}
