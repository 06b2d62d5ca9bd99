/*
 * Wraps a Material 3 TextButton so that each click disables it, and a LaunchedEffect keyed on the
 * enabled flag turns it back on after a delay, so taps in that window are dropped.
 */
package com.brilaria.designsystem.component.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@Composable
fun ForexTextButtonWithDelay(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    // Kept per call site and starts true, so the button is enabled on first composition.
    var isLikeEnabled by remember { mutableStateOf(true) }

    // Re-enables the button one second after a click
    LaunchedEffect(isLikeEnabled) {
        // The effect also restarts when the flag turns true again, and this check makes that run
        // do nothing.
        if (!isLikeEnabled) {
            delay(1000L)
            isLikeEnabled = true
        }
    }

    TextButton(
        onClick = remember(onClick) {
            {
                // Cleared before onClick runs, which changes the effect key and starts the
                // re-enable timer.
                isLikeEnabled = false
                onClick()
            }
        },
        modifier = modifier,
        enabled = isLikeEnabled,
        content = content,
    )
}
