/*
 * Shows an editing screen for the user's active home widgets, where rows can be dragged into a new
 * order or removed, and an empty list offers a way to add widgets. EditWidgetsScreen reads the
 * view model's uiState and builds a reorder state. Its move callback rebuilds the active widget
 * order and passes it to setActiveWidgets, so the view model's list always drives what is drawn.
 * Each row is drawn by editWidgetItem inside a ReorderableItem whose key matches the list item
 * key. While the screen is resumed it listens for ticks and subscribes to the favourites category,
 * and it stops listening on pause or disposal.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.home.widgets.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.home.widgets.WidgetViewModel
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.brilaria.core.domain.home.model.WidgetType
import com.brilaria.feature.self_trading.home.widgets.component.widget_holder.WidgetHolder
import com.brilaria.feature.self_trading.home.widgets.model.WidgetHolderType
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun EditWidgetsScreen(
    onBack: () -> Unit = {},
    navigateToAddWidget: () -> Unit = {},
    vm: WidgetViewModel = hiltViewModel(),
) {
    // The move callback below reads activeWidgets from this state to work out the new order.
    val state = vm.uiState
    val widgetColumnState = rememberLazyListState()

    val hapticFeedback = LocalHapticFeedback.current
    val reorderableLazyListState =
        rememberReorderableLazyListState(
            widgetColumnState,
            WindowInsets.systemBars.asPaddingValues(),
        ) { from, to ->
            val fromKey = from.index
            // These are list positions, not keys. They line up with activeWidgets indices only
            // because the non-empty list holds nothing but widget rows.
            val toKey = to.index
            // Example: for [A, B, C] moved from 0 to 2, removeAt(0) returns A and leaves [B, C],
            // then add(2, A) gives [B, C, A].
            val ordering = state.activeWidgets.map { it.name }.toMutableList().apply {
                // Move the dragged entry to its target position
                add(toKey, removeAt(fromKey))
            }
            // Names are mapped back to widget values. mapNotNull drops any name with no match, and
            // associateBy keeps only the last widget for a repeated name.
            val widgetsByName = state.activeWidgets.associateBy { it.name }
            val reorderedItems = ordering.mapNotNull { widgetsByName[it] }
            vm.setActiveWidgets(reorderedItems)

            // Fires once per move, so a long drag across several rows ticks several times.
            hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
        }
    // The page count is read through a lambda, so it follows the current calendarUpdates size. One
    // pager state is shared by all rows, but only the calendar row receives it.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { state.calendarUpdates.size })

    // Runs on every resume, so the favourites subscription is requested again each time the screen
    // comes back.
    LifecycleResumeEffect(Unit) {
        vm.setListenTicks(true)
        vm.subscribeFavouritesCategory()
        onPauseOrDispose { vm.setListenTicks(false) }
    }

    Scaffold(
        topBar = {
            ForexAppBar(
                title = stringResource("home_widget_edit_button_title").asUiText,
                actions = { TopBarActions(state, navigateToAddWidget)(this) },
                onNavigateClicked = onBack
            )
        },
        containerColor = forexColors.primaryBackground,
    ) { paddingValues ->
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize(),
            state = widgetColumnState,
            contentPadding =
                PaddingValues(
                    start = 16.dp,
                    top = paddingValues.calculateTopPadding() + 16.dp,
                    end = 16.dp,
                    bottom = paddingValues.calculateBottomPadding(),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when {
                // The empty state is a single list item, so there is nothing to drag.
                state.activeWidgets.isEmpty() -> item { EmptyWidgetsState(navigateToAddWidget)(this) }
                else -> {
                    val activeWidgets = state.activeWidgets
                    // Keying by name lets reorder moves track rows. Compose rejects duplicate
                    // keys, so widget names in the list must be unique.
                    items(
                        count = activeWidgets.size,
                        key = { activeWidgets[it].name },
                    ) { index ->
                        editWidgetItem(activeWidgets, reorderableLazyListState, pagerState, vm, hapticFeedback, state, index)
                    }
                }
            }
        }
    }
}

/**
 * One reorderable row of the edit list: the widget at [index] in its edit holder, with a remove
 * button and a drag handle, and its content drawn as a preview.
 */
@Composable
private fun LazyItemScope.editWidgetItem(
    activeWidgets: List<WidgetType>,
    reorderableLazyListState: ReorderableLazyListState,
    pagerState: PagerState,
    vm: WidgetViewModel,
    hapticFeedback: HapticFeedback,
    state: WidgetViewModel.WidgetState,
    index: Int,
) {
    val widgetType = activeWidgets[index]
    // This key must equal the LazyColumn item key, or the drag cannot be matched to its row.
    ReorderableItem(reorderableLazyListState, key = widgetType.name) {
        WidgetHolder(
            modifier = Modifier.padding(bottom = 16.dp),
            widgetType = widgetType,
            widgetHolderType = WidgetHolderType.EDIT,
            dragIcon = { DragHandle(hapticFeedback)(this) },
            removeWidget = RemoveWidgetFunction(vm),
            pagerState = if (widgetType == WidgetType.CALENDAR_UPDATES) pagerState else null,
            content = { WidgetContent(widgetType, state)() }
        )
    }
}
