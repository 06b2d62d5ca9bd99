/*
 * Wraps caller content in a Material 3 SwipeToDismissBox that runs a configured action for each
 * swipe direction, gives haptic feedback and draws a coloured rounded background with an icon and
 * optional text. SwipeActions builds the dismiss state and decides in confirmValueChange whether a
 * swipe runs an action and stays dismissed. It enables only the directions whose config differs
 * from DefaultSwipeActionsConfig. SwipeBackground then picks colour, alignment and config from the
 * live dismiss direction, and BackgroundContent draws that config's icon and label.
 */
package com.brilaria.designsystem.component.swipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.theme.ForexTheme

/**
 * Acts as the "no action" marker: SwipeActions compares each config against this value with != and
 * disables that direction when they are equal, while its transparent colours and empty action
 * would draw and do nothing.
 */
val DefaultSwipeActionsConfig = SwipeActionsConfig(
    icon = Icons.Default.Menu,
    background = Color.Transparent,
    iconTint = Color.Transparent,
    stayDismissed = false,
    onAction = {}
)

@Composable
fun SwipeActions(
    modifier: Modifier = Modifier,
    threshold: Float = 0.4f,
    startActionsConfig: SwipeActionsConfig = DefaultSwipeActionsConfig,
    endActionsConfig: SwipeActionsConfig = DefaultSwipeActionsConfig,
    content: @Composable (SwipeToDismissBoxState) -> Unit
) {
    // Both lambdas are remembered with their inputs as keys, so the state only gets a new lambda
    // when a config or the threshold changes; with threshold 0.4 and a 300px-wide row, a release
    // counts as a swipe only past 120px.
    val state = rememberSwipeToDismissBoxState(
        confirmValueChange = remember(startActionsConfig, endActionsConfig) {
            {
                // The action runs when the value change is confirmed, and the returned
                // stayDismissed decides the outcome: false rejects the change so the row springs
                // back to Settled after the action, true leaves it dismissed; Settled itself is
                // never accepted here.
                when (it) {
                    SwipeToDismissBoxValue.StartToEnd -> {
                        startActionsConfig.onAction()
                        startActionsConfig.stayDismissed
                    }

                    SwipeToDismissBoxValue.EndToStart -> {
                        endActionsConfig.onAction()
                        endActionsConfig.stayDismissed
                    }

                    else -> false
                }
            }
        },
        positionalThreshold = remember(threshold) {
            { totalDistance ->
                totalDistance * threshold
            }
        }
    )

    val hapticFeedbackHelper = LocalHapticFeedback.current
    // Keyed on targetValue, the effect restarts each time the drag crosses the threshold either
    // way, but vibrates only when the new target is a dismissed direction, not on the way back to
    // Settled.
    LaunchedEffect(state.targetValue) {
        if (state.targetValue != SwipeToDismissBoxValue.Settled) {
            hapticFeedbackHelper.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }

    // A swipe direction is enabled only when a non-default config is given for it.
    val dismissDirections by remember(
        startActionsConfig,
        endActionsConfig
    ) {
        // StartToEnd and EndToStart are added independently, so passing neither config leaves the
        // set empty and both swipe directions disabled.
        derivedStateOf {
            buildSet {
                if (startActionsConfig != DefaultSwipeActionsConfig)
                    add(SwipeToDismissBoxValue.StartToEnd)
                if (endActionsConfig != DefaultSwipeActionsConfig)
                    add(SwipeToDismissBoxValue.EndToStart)
            }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        SwipeToDismissBox(
            state,
            modifier = Modifier,
            enableDismissFromStartToEnd = SwipeToDismissBoxValue.StartToEnd in dismissDirections,
            enableDismissFromEndToStart = SwipeToDismissBoxValue.EndToStart in dismissDirections,
            backgroundContent = {
                SwipeBackground(
                    state.dismissDirection,
                    startActionsConfig,
                    endActionsConfig,
                )
            },
            content = { content(state) }
        )
    }
}

@Composable
private fun SwipeBackground(
    direction: SwipeToDismissBoxValue?,
    startActionsConfig: SwipeActionsConfig,
    endActionsConfig: SwipeActionsConfig
) {

    // While no swipe is under way the direction is Settled, so the colour falls to transparent and
    // nothing is drawn below.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                when (direction) {
                    SwipeToDismissBoxValue.EndToStart -> endActionsConfig.background
                    SwipeToDismissBoxValue.StartToEnd -> startActionsConfig.background
                    else -> Color.Transparent
                },
                RoundedCornerShape(20.dp)
            ),
        contentAlignment = if (direction == SwipeToDismissBoxValue.StartToEnd) {
            Alignment.CenterStart
        } else {
            Alignment.CenterEnd
        }
    ) {

        when (direction) {
            SwipeToDismissBoxValue.EndToStart -> {
                BackgroundContent(endActionsConfig)
            }

            SwipeToDismissBoxValue.StartToEnd -> {
                BackgroundContent(startActionsConfig)
            }

            else -> {}
        }


    }
}

@Composable
private fun BackgroundContent(config: SwipeActionsConfig) {
    Column(
        modifier = Modifier.padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, with no content description, and iconTint colours both the icon
        // and the label.
        Image(
            painter = rememberVectorPainter(config.icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(config.iconTint)
        )

        // The label is drawn only when the config has text and asString yields a non-null value.
        config.text?.asString()?.let {
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = it,
                color = config.iconTint,
                style = ForexTheme.typography.body2Medium12
            )
        }

    }
}
