/*
 * Draws the drag-indicator icon that acts as the grab point for reordering an item in a
 * reorderable list, with haptic feedback when a drag starts and when it stops.
 */
package com.brilaria.feature.self_trading.home.widgets.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.forexColors
import sh.calvin.reorderable.ReorderableCollectionItemScope

internal class DragHandle(
    private val hapticFeedback: HapticFeedback,
) {

    /**
     * with(itemScope) is needed because draggableHandle is only reachable from inside the
     * reorderable item scope.
     */
    @Composable
    operator fun invoke(itemScope: ReorderableCollectionItemScope) = with(itemScope) {
        // Both callbacks are remembered and keyed on hapticFeedback, so the same lambdas survive
        // recomposition until the feedback object changes.
        Icon(
            contentDescription = null,
            painter = painterResource(R.drawable.ic_drag_indicator),
            tint = forexColors.primaryOnLight,
            modifier = Modifier.draggableHandle(
                onDragStarted = remember(hapticFeedback) {
                    { hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate) }
                },
                onDragStopped = remember(hapticFeedback) {
                    { hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureEnd) }
                }
            )
        )
    }
}
