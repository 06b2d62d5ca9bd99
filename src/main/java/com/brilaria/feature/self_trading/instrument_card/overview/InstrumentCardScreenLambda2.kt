package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.runtime.Composable

import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState

/**
 * Same default state and no-op callbacks; this container takes the fixed symbol "USD/EUR" instead
 * of a scroll state and web view manager.
 */
internal val instrumentCardScreenLambda2: @Composable (() -> Unit) =
    @Composable {
        InstrumentOverviewScreenContainer(uiState = InstrumentViewModelUiState(), underlyingSymbol = "USD/EUR", mainInstrumentNavigationEnabled = false, onNavigateToEvent = {}, onNavigateChart = { _ -> }, onNavigateToStatistic = {}, onNavigateToForex = { _, _ -> }, onNavigateToPreviousScreen = {}, onTradeButtonClick = { _ -> }, onNavigateToWidgetSettings = { _ -> }, onOpenWidgetFullScreen = { _ -> }, onCreateOrder = {}, onChangeFavoriteStatus = { _ -> }, onShareScreenshot = { _ -> }, onSetAlert = { _ -> }, onClosePosition = { _ -> })
    }
