package com.brilaria.designsystem.component.collapse

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/**
 * Composable that provides a collapsing header screen with customizable header and body content.
 *
 * @param modifier Modifier for the visual styling of the Composable.
 * @param headerContent Composable content for the header, receiving the current spacer height in dp as a parameter.
 * @param lockScroll If true, the header does not react to scrolling and remains pinned at the top.
 *            If false, the header collapses as the user scrolls.
 * @param bodyContent Composable content for the main body of the screen.
 */

@Composable
fun ForexCollapsingHeaderScreen(
    modifier: Modifier = Modifier,
    headerContent: @Composable (Float) -> Unit,
    lockScroll: Boolean = false, // if true, header is locked at the top and doesn't collapse
    bodyContent: @Composable () -> Unit
) {
    // Stores the measured height of the header in pixels.
    var headerHeightPx by remember { mutableStateOf<Int?>(null) }

    // Create a nested scroll connector to manage the collapsing behavior of the header.
    val connection = remember(headerHeightPx) {
        // Keying on the measured height rebuilds the connector whenever the header resizes; before
        // the first measurement it starts from 0.
        CollapsableHeaderConnector(headerHeightPx ?: 0)
    }

    val density = LocalDensity.current

    // Stores the current total spacering height (base header height + scroll offset).
    var spaceHeight by remember { mutableStateOf(0.dp) }

    // Updates spacering height when the header height or collapse state changes.
    LaunchedEffect(headerHeightPx, connection.headerOffset) {
        // Runs after composition, so the spacer catches up one frame after the height or offset
        // changes. At density 2.0 a 200 px header gives 100 dp, plus the offset divided by 2.
        spaceHeight = with(density) {
            (headerHeightPx ?: 0).toDp() +
                    connection.headerOffset.toDp()
        }
    }

    // Root container that holds header and body layers.
    Box(
        modifier = modifier.then(
            if (lockScroll) {
                // Body scrolls never reach the connector, so its offset is left alone.
                Modifier // Do not apply nestedScroll when lockScroll is true.
            } else {
                Modifier.nestedScroll(connection) // Apply collapsing scroll behavior.
            }
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Body content layer: pushes down by the spacering height based on header offset.
        Column {
            // The header is drawn over the body in this Box; the spacer keeps the body from
            // starting underneath it.
            Spacer(Modifier.height(spaceHeight))
            bodyContent()
        }

        // Header layer: measured and offset based on current collapse state.
        Box(
            modifier = Modifier
                .onGloballyPositioned { coords ->
                    // Measure header height and update if changed.
                    val newHeight = coords.size.height
                    // The measured size includes the 16 dp bottom padding. Each new height
                    // rebuilds the connector, so only real changes are stored.
                    if (headerHeightPx != newHeight) headerHeightPx = newHeight
                }
                .padding(bottom = 16.dp)
                .offset { IntOffset(x = 0, y = connection.headerOffset) }
                .fillMaxWidth()
        ) {
            // Provide current spacering height to headerContent for custom layout if needed.
            headerContent(spaceHeight.value)
        }
    }
}
