/*
 * Renders an editable list of favourite instruments that the user can drag to reorder or remove,
 * asking for confirmation before removing one that still has orders. The route collects the view
 * model's state, listens to ticks only while resumed, and keeps the display order as a list of
 * instrument names in local Compose state. The screen joins those names to the current items,
 * rebuilds the name list on every drag move and saves the reordered items through the view model.
 * Removal drops the name from the same list and saves the new order, either directly or after the
 * dialog confirms.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_list.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.instrument_list.vm.InstrumentListViewModel
import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.painterResource
import com.brilaria.designsystem.R
import com.brilaria.designsystem.util.itemsSafe
import com.brilaria.feature.self_trading.instrument_list.screen.components.InstrumentFavoriteListItem
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

@Composable
internal fun InstrumentListFavoriteRoute(
    vm: InstrumentListViewModel,
    onBack: () -> Unit = {}
) {
    // Collection pauses with the lifecycle, so state updates are only observed while the screen is
    // at least started.
    val uiState: InstrumentListViewModel.UiState by vm.uiState.collectAsStateWithLifecycle()
    // Keyed on the view model, so the effect restarts if a different view model is passed; ticks
    // stop on pause or when the route leaves composition, and start again on each resume.
    LifecycleResumeEffect(vm) {
        vm.startListeningToTicks()
        vm.subscribeToSelectedCategory()
        onPauseOrDispose {
            vm.stopListeningToTicks()
        }
    }
    // The ordering is taken once from the current items; later changes come from dragging and removal.
    var instrumentOrderingByName by remember {
        mutableStateOf(uiState.instrumentItemsByCategory.map { it.name })
    }
    Scaffold(
        topBar = { ForexAppBar(onNavigateClicked = onBack) },
        containerColor = forexColors.primaryBackground
    ) { paddingValues ->
        InstrumentListFavoriteScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            onToggleSubscribe = { name, isSubscribe, hasOrders ->
                // Removing a favorite that still has orders needs a confirmation first.
                if (isSubscribe && hasOrders) {
                    // Only the name is stored; the dialog below appears while this value is
                    // non-null, and the removal itself is deferred to its confirm button.
                    vm.changeUnsubscribeWarningDialogState(state = name)
                } else {
                    vm.onToggleSubscribe(
                        instrumentName = name,
                        isFavorite = isSubscribe,
                        hasOrders = hasOrders
                    )
                    // A new list is assigned rather than mutated in place, so the state change is
                    // seen and the screen recomposes; remove drops only the first matching name.
                    instrumentOrderingByName = instrumentOrderingByName.toMutableList().apply {
                        remove(name)
                    }
                    // Names with no matching item are skipped, so the saved list holds only known
                    // items, e.g. ordering [A, B, C] with B removed saves the items for [A, C].
                    val map = uiState.instrumentItemsByCategory.associateBy { it.name }
                    val reorderedItems = instrumentOrderingByName.mapNotNull { name -> map[name] }
                    vm.saveFavoriteListOrder(items = reorderedItems)
                }
            },
            saveFavoriteListOrder = vm::saveFavoriteListOrder,
            instrumentOrderingByName = instrumentOrderingByName,
            changeInstrumentOrdering = { instrumentOrdering ->
                instrumentOrderingByName = instrumentOrdering
            },
        )
        // The confirm path passes isFavorite and hasOrders as true because the dialog is only
        // opened when both held, then repeats the direct path's removal and save before clearing
        // the dialog state.
        uiState.openUnsubscribeWarningDialog?.let { name ->
            ForexDialog(
                title = stringResource("instruments_contains_orders_title").asUiText,
                message = stringResource("instruments_contains_orders_description").asUiText,
                dismissText = stringResource("general_cancel").asUiText,
                confirmText = stringResource("instruments_contains_orders_close_remove").asUiText,
                onConfirm = {
                    vm.onToggleSubscribe(
                        instrumentName = name,
                        isFavorite = true,
                        hasOrders = true
                    )
                    instrumentOrderingByName = instrumentOrderingByName.toMutableList().apply {
                        // Same removal as the direct path: drop the name, rebuild the item list in
                        // the remaining order and persist it.
                        remove(name)
                    }
                    val map = uiState.instrumentItemsByCategory.associateBy { it.name }
                    val reorderedItems = instrumentOrderingByName.mapNotNull { name -> map[name] }
                    vm.saveFavoriteListOrder(items = reorderedItems)
                    vm.changeUnsubscribeWarningDialogState(state = null)
                },
                onDismiss = {
                    vm.changeUnsubscribeWarningDialogState(state = null)
                },
            )
        }
    }
}

/**
 * Takes all state and callbacks as parameters with empty defaults, so it can be previewed without
 * a view model.
 */
@Composable
fun InstrumentListFavoriteScreen(
    modifier: Modifier = Modifier,
    uiState: InstrumentListViewModel.UiState = InstrumentListViewModel.UiState(),
    instrumentListColumnState: LazyListState = rememberLazyListState(),
    onToggleSubscribe: (name: String, isSubscribed: Boolean, containOrders: Boolean) -> Unit =
        { _, _, _ -> },
    saveFavoriteListOrder: (List<InstrumentItem>) -> Unit = {},
    instrumentOrderingByName: List<String> = emptyList(),
    changeInstrumentOrdering: (List<String>) -> Unit = {},
) {
    // Read once here and passed down so rows and drag moves use the same haptic source.
    val hapticFeedback = LocalHapticFeedback.current

    // Recomputed only when the items or the ordering change; the result follows the name order, so
    // items missing from the ordering are not shown, e.g. items [X, Y, Z] with ordering [Z, X]
    // give [Z, X].
    val items = remember(
        uiState.instrumentItemsByCategory,
        instrumentOrderingByName
    ) {
        val map = uiState.instrumentItemsByCategory.associateBy { it.name }
        instrumentOrderingByName.mapNotNull { map[it] }
    }
    // Used as scroll threshold padding so auto-scroll during a drag measures its edges inside the
    // system bars.
    val systemBarsPadding = WindowInsets.systemBars.asPaddingValues()
    // Row keys are instrument names, so the cast to String finds their positions in the ordering.
    // For [A, B, C] with A moved onto C, removeAt(0) leaves [B, C] and add(2, A) gives [B, C, A].
    // Every move updates the ordering, saves the matching items immediately and plays a tick.
    val reorderableLazyListState = rememberReorderableLazyListState(
        lazyListState = instrumentListColumnState,
        scrollThresholdPadding = systemBarsPadding,
        onMove = { from, to ->
            val tempList = instrumentOrderingByName.toMutableList()
            val fromIndex = tempList.indexOf(from.key as String)
            val toIndex = tempList.indexOf(to.key as String)
            tempList.add(toIndex, tempList.removeAt(fromIndex))
            changeInstrumentOrdering(
                tempList
            )
            val map = uiState.instrumentItemsByCategory.associateBy { it.name }
            val reorderedItems = tempList.mapNotNull { name -> map[name] }
            saveFavoriteListOrder(reorderedItems)
            hapticFeedback.performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
        },
    )

    // The title sits above the list, and the list fills the rest of the column.
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource("instruments_favorites_edit_title"),
            modifier = Modifier
                .padding(horizontal = 16.dp),
            style = forexTypography.m3HeadlineSmall.copy(
                color = forexColors.primaryOnLight
            ),
        )

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )

        // Shares instrumentListColumnState with the reorderable state, which lets drags track and
        // scroll this list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = instrumentListColumnState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Resolves to the private overload below, which wraps each row for reordering.
            itemsSafe(
                items = items,
                uiState = uiState,
                reorderableLazyListState = reorderableLazyListState,
                onToggleSubscribe = onToggleSubscribe,
                hapticFeedback = hapticFeedback
            )
        }
    }
}

/**
 * One reorderable favourite row per item, keyed by name. The drag handle starts a drag with a
 * haptic tick; removing a favourite reports whether it still has orders.
 */
private fun LazyListScope.itemsSafe(
    items: List<InstrumentItem>,
    uiState: InstrumentListViewModel.UiState,
    reorderableLazyListState: ReorderableLazyListState,
    onToggleSubscribe: (name: String, isSubscribed: Boolean, containOrders: Boolean) -> Unit,
    hapticFeedback: HapticFeedback,
) {
    // The key must stay the name: ReorderableItem uses the same key, and onMove casts the keys
    // back to names to find positions.
    itemsSafe(items = items, source = "InstrumentListFavoriteScreen", key = { it.name }) { item ->
        ReorderableItem(reorderableLazyListState, key = item.name) {
            // A non-null orderStatus counts as having orders, which decides whether removal goes
            // through the confirmation dialog.
            InstrumentFavoriteListItem(
                item = item,
                onToggleSubscribe = {
                    onToggleSubscribe(item.name, item.isFavorite, item.orderStatus != null)
                },
                dragIcon = {
                    Icon(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .draggableHandle(
                                onDragStarted = {
                                    hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                                }
                            ),
                        painter = painterResource(R.drawable.ic_drag_indicator),
                        contentDescription = null,
                        tint = forexColors.secondaryOnLight
                    )
                }
            )
        }
    }
}

/**
 * Uses the screen's defaults, so the preview shows only the title over an empty list.
 */
@Preview
@Composable
private fun Preview() {
    ForexTheme {
        InstrumentListFavoriteScreen()
    }
}
