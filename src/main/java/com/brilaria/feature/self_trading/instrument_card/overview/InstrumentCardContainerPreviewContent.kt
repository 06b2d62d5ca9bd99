package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.runtime.Composable

import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState

/**
 * Same default state and no-op callbacks; this container takes the fixed instrument name "USD/EUR"
 * instead of a scroll state and web view manager.
 */
internal val instrumentCardContainerPreviewContent: @Composable (() -> Unit) =
    @Composable {
        InstrumentOverviewScreenContainer(uiState = InstrumentViewModelUiState(), instrumentName = "USD/EUR", getChartSnapshot = false, onOpenCalendarUpdatesItem = { _ -> }, onOverviewTabChanged = { _ -> }, onOpenCalendarUpdates = {}, onOpenTechnicalAnalysisDetails = { _, _ -> }, logOnTechnicalAnalysis = {}, onRequestOrder = { _ -> }, onOpenFullScreenChart = { _ -> }, onNavigateToNewsFeedFullScreen = { _ -> }, onCloseOrder = {}, isChartLoading = { _ -> }, onChartCaptured = { _ -> }, onToggleActiveOrderSection = { _ -> }, onCloseOrderById = { _ -> })
    }
