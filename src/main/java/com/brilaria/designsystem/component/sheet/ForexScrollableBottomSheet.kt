/*
 * Wraps ForexBottomSheet so its built-in drag gestures are switched on only while the scrollable
 * content sits at its top, which lets the content scroll instead of the sheet moving. Each of the
 * two public overloads, one for a ScrollState and one for a LazyListState, keeps a remembered
 * Boolean state. Its matching BottomSheetScrollEffect writes that state, and each recomposition
 * passes it on as gesturesEnabled. A custom drag handle works whatever that state is: a fast
 * downward drag on it hides the sheet and then calls onHide.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.designsystem.component.sheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.brilaria.designsystem.theme.forexColors
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Composable
fun ForexScrollableBottomSheet(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    modalSheetState: SheetState,
    onHide: () -> Unit,
    dragHandle: Boolean = false,
    dragHandlePaddingValues: PaddingValues = PaddingValues(top = 8.dp, bottom = 20.dp),
    containerColor: Color = forexColors.primarySurface,
    containerShape: Shape = RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp),
    content: @Composable () -> Unit
) {
    // Starts true so the sheet can be dragged before the scroll effect's first emission; after
    // that the effect keeps it equal to "content cannot scroll backward".
    val dragEnabled = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()

    val dragHandleContent: @Composable () -> Unit = {
        ScrollableDragHandle(
            paddingValues = dragHandlePaddingValues,
            onSwipeDown = {
                coroutineScope.launch {
                    // hide() suspends until the hide animation ends, so onHide runs only after the
                    // sheet is off screen; if the coroutine is cancelled first, onHide is not
                    // reached.
                    modalSheetState.hide()
                    onHide()
                }
            }
        )
    }

    // Must receive the same ScrollState the content scrolls with, or dragEnabled will follow an
    // unrelated scroll position.
    BottomSheetScrollEffect(scrollState = scrollState, dragEnabled = dragEnabled)

    // Reading dragEnabled.value here makes this composable recompose whenever the effect flips it,
    // which pushes the new gesturesEnabled value down.
    ForexBottomSheet(
        modifier = modifier,
        modalSheetState = modalSheetState,
        onHide = onHide,
        dragHandle = dragHandle,
        dragHandleHolder = dragHandleContent,
        containerColor = containerColor,
        containerShape = containerShape,
        gesturesEnabled = dragEnabled.value
    ) {
        content()
    }
}

@Composable
fun ForexScrollableBottomSheet(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    modalSheetState: SheetState,
    onHide: () -> Unit,
    dragHandle: Boolean = false,
    dragHandlePaddingValues: PaddingValues = PaddingValues(top = 8.dp, bottom = 20.dp),
    containerColor: Color = forexColors.primarySurface,
    containerShape: Shape = RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp),
    content: @Composable () -> Unit
) {
    val dragEnabled = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()

    val dragHandleContent: @Composable () -> Unit = {
        ScrollableDragHandle(
            paddingValues = dragHandlePaddingValues,
            onSwipeDown = {
                coroutineScope.launch {
                    modalSheetState.hide()
                    onHide()
                }
            }
        )
    }

    // Same wiring as the ScrollState overload, but it observes the lazy list's scroll position.
    BottomSheetScrollEffect(lazyListState = lazyListState, dragEnabled = dragEnabled)

    ForexBottomSheet(
        modifier = modifier,
        modalSheetState = modalSheetState,
        onHide = onHide,
        dragHandle = dragHandle,
        dragHandleHolder = dragHandleContent,
        containerColor = containerColor,
        containerShape = containerShape,
        gesturesEnabled = dragEnabled.value
    ) {
        content()
    }
}

// The sheet may only be dragged while its content is scrolled to the top.
@Composable
private fun BottomSheetScrollEffect(
    scrollState: ScrollState,
    dragEnabled: MutableState<Boolean>
) {
    // Keyed on scrollState, so passing a different state object cancels the old collection and
    // starts observing the new one.
    LaunchedEffect(scrollState) {
        // canScrollBackward is false only at the very top, so scrolling even 1 px down turns it
        // true and disables dragging; distinctUntilChanged stops repeated values from rewriting
        // the state.
        snapshotFlow { scrollState.canScrollBackward }
            .distinctUntilChanged()
            .collectLatest { canScrollBackward ->
                dragEnabled.value = !canScrollBackward
            }
    }
}

/**
 * Same rule as the ScrollState version, driven by the LazyListState's canScrollBackward.
 */
@Composable
private fun BottomSheetScrollEffect(
    lazyListState: LazyListState,
    dragEnabled: MutableState<Boolean>
) {
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.canScrollBackward }
            .distinctUntilChanged()
            .collectLatest { canScrollBackward ->
                dragEnabled.value = !canScrollBackward
            }
    }
}

@Composable
private fun ScrollableDragHandle(
    paddingValues: PaddingValues,
    onSwipeDown: () -> Unit
) {
    // The threshold applies per move event, not to the total distance: a single pointer move must
    // go more than 20 px downward (positive y) to count as a swipe.
    val maxDragOffset = 20f
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // onSwipeDown is called on each move event that passes the threshold, so a single
                // drag may call it more than once.
                detectVerticalDragGestures(
                    onVerticalDrag = { _, dragAmount ->
                        if (dragAmount > maxDragOffset) onSwipeDown()
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        DragHandle(paddingValues = paddingValues)
    }
}
