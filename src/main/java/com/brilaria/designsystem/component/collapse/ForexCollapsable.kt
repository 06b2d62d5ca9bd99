/*
 * Lays out a scrolling body beneath a collapsing header and a second header that rides just below
 * it. A nested scroll connection adds the scroll the list consumed to a shared offset, clamped
 * between minus the header's measured height and zero. Both header boxes read that offset when
 * placed, and their measured heights set the list's top padding.
 */
package com.brilaria.designsystem.component.collapse

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

@Composable
fun ForexCollapsable(
    modifier: Modifier = Modifier,
    collapsingTop: @Composable BoxScope.(collapseFraction: Float) -> Unit = {},
    uncollapsableTop: @Composable BoxScope.() -> Unit = {},
    bodyContent: @Composable BoxScope.() -> Unit = {},
) {
    // Measured height of the lower header, used only for the list's top padding.
    var uncollapsableHeightPx by remember { mutableFloatStateOf(0f) }
    val uncollapsableHeight = with(LocalDensity.current) { uncollapsableHeightPx.toDp() }
    var toolbarHeightPx by remember { mutableFloatStateOf(0f) }
    val toolbarHeight = with(LocalDensity.current) { toolbarHeightPx.toDp() }
    // Shared slide offset in pixels: zero when expanded and minus the header height when fully
    // collapsed.
    val toolbarOffsetHeightPx = remember { mutableFloatStateOf(0f) }
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Only scroll the list actually consumed moves the header. For example, with a 200px
             * header at -50, consuming -80 gives -130, and a further -100 clamps to -200.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                val delta = consumed.y
                val newOffset = toolbarOffsetHeightPx.floatValue + delta
                toolbarOffsetHeightPx.floatValue = newOffset.coerceIn(-toolbarHeightPx, 0f)
                // Returns the interface default, so no leftover scroll is claimed here.
                return super.onPostScroll(consumed, available, source)
            }
        }
    }

    Box(modifier = modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
        // The padding keeps the first item below both headers while expanded.
        LazyColumn(
            contentPadding = PaddingValues(top = toolbarHeight + uncollapsableHeight),
        ) {
            item { bodyContent() }
        }
        Box(
            modifier = Modifier
                .onSizeChanged {
                    toolbarHeightPx = it.height.toFloat()
                }
                .offset {
                    IntOffset(0, toolbarOffsetHeightPx.floatValue.roundToInt())
                },
        ) {
            // The zero check avoids dividing zero by an unmeasured height. For example, -130 over
            // 200 gives 0.65.
            val collapseFraction = if (toolbarOffsetHeightPx.floatValue == 0f) 0f else {
                abs(toolbarOffsetHeightPx.floatValue) / toolbarHeightPx
            }

            collapsingTop(collapseFraction)
        }
        Box(
            modifier = Modifier
                .onSizeChanged {
                    uncollapsableHeightPx = it.height.toFloat()
                }
                .offset {
                    // Keeps this box at the collapsing header's bottom edge: 200 plus -130 puts it
                    // at 70px.
                    IntOffset(0, toolbarOffsetHeightPx.floatValue.roundToInt() + toolbarHeightPx.roundToInt())
                },
        ) {
            uncollapsableTop()
        }
    }
}
