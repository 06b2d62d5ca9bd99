/*
 * Renders InstrumentCardScreen from a default InstrumentViewModelUiState, with each callback left
 * as a lambda that does nothing, so the screen can be shown without a view model.
 */
package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable

import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.WidgetWebViewStateManager
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState

internal val instrumentCardScreenPreviewContent: @Composable (() -> Unit) =
    @Composable {
        // rememberScrollState is a composable call, so it sits inside the lambda body, where it
        // keeps the scroll position across recompositions.
        InstrumentCardScreen(uiState = InstrumentViewModelUiState(), scrollState = rememberScrollState(), webViewStateManager = WidgetWebViewStateManager(), getChartSnapshot = false, onOpenCalendarUpdatesItem = { _ -> }, onShowAllUpdates = {}, onOpenTechnicalAnalysisDetails = { _, _ -> }, logOnTechnicalAnalysis = {}, onOpenFullScreenChart = { _ -> }, onCloseOrders = {}, isChartLoading = { _ -> }, onChartCaptured = { _ -> }, onToggleActiveOrderSection = { _ -> }, onCloseOrderById = { _ -> })
    }
