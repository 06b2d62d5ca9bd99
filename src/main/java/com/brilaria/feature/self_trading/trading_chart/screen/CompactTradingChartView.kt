/*
 * Displays a trading chart in a web view, with a quick settings row below it and an optional
 * settings bottom sheet, all backed by one TradingChartViewModel obtained from Hilt. The view
 * model's timeframe, chart type and show-positions flows feed the row and the sheet. User choices
 * go back through setResolution or setChartSettings. A local flag decides whether the sheet is
 * composed, and the view model's loading state is forwarded to the caller.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.trading_chart.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.feature.self_trading.trading_chart.screen.components.bottomsheets.TradingViewSettingsBottomSheet
import com.brilaria.feature.self_trading.trading_chart.screen.components.webview.TradingChartWebViewContainer
import com.brilaria.feature.self_trading.trading_chart.vm.TradingChartViewModel

/**
 * Compact chart view with a quick settings row and a settings bottom sheet.
 *
 * @param[getChartSnapshot] When `true`, requests a chart capture that is
 *   delivered through [onChartCaptured].
 * @param[onFullScreenOpen] Called with the instrument name when the user
 *   requests the full screen chart.
 */
@Composable
fun CompactTradingChartView(
    modifier: Modifier = Modifier,
    instrumentName: String?,
    getChartSnapshot: Boolean,
    isChartLoading: (Boolean) -> Unit,
    onFullScreenOpen: (String) -> Unit,
    onChartCaptured: (ImageBitmap?) -> Unit,
) {
    // The same view model instance is passed to the web view container, so settings changed here
    // reach the chart through it.
    val vm = hiltViewModel<TradingChartViewModel>()
    // With partial expansion skipped, the sheet has only fully expanded and hidden states.
    val settingBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    var showSettingBottomSheet by remember { mutableStateOf(false) }

    // The constant key starts this collection once, when the view enters composition.
    // Recomposition does not restart it, and it is cancelled when the view leaves composition.
    LaunchedEffect(null) {
        vm.isChartLoading.collect {
            isChartLoading(it)
        }
    }

    // These collectors exist only while the sheet is shown, and their current values become the
    // sheet's initial selections.
    if (showSettingBottomSheet) {
        val selectedChartType by vm.selectedChartType.collectAsStateWithLifecycle()
        val selectedTimeFrame by vm.selectedTimeframe.collectAsStateWithLifecycle()
        val isShowPositionsEnabled by vm.selectedShowPositions.collectAsStateWithLifecycle()

        // Dismissing the sheet closes it without applying anything, while confirming passes all
        // three settings to the view model at once.
        TradingViewSettingsBottomSheet(
            settingBottomSheetState,
            { showSettingBottomSheet = false },
            selectedChartType,
            selectedTimeFrame,
            isShowPositionsEnabled,
            { chartType, timeFrame, showPositions ->
                vm.setChartSettings(chartType, timeFrame, showPositions)
                showSettingBottomSheet = false
            },
        )
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weight makes the chart take all column height left after the settings row.
            TradingChartWebViewContainer(
                Modifier.weight(1f),
                instrumentName,
                true,
                vm,
                getChartSnapshot,
                onChartCaptured,
            )

            // These flows are collected separately from the sheet's, so the row stays current even
            // when the sheet is closed.
            val selectedTimeFrame by vm.selectedTimeframe.collectAsStateWithLifecycle()
            val selectedChartType by vm.selectedChartType.collectAsStateWithLifecycle()

            // When instrumentName is null, the full screen request is ignored.
            ChartQuickSettingsRow(
                selectedTimeFrame = selectedTimeFrame,
                selectedChartType = selectedChartType,
                onTimeFrameChanged = { vm.setResolution(it) },
                onOpenSettings = { showSettingBottomSheet = true },
                onOpenFullscreenTradingChart = { instrumentName?.let { onFullScreenOpen(it) } },
            )
        }
    }
}
