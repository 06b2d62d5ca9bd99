/*
 * Holds a ready-made composable that draws the order confirmation screen from a default ui state
 * with inert callbacks.
 */
package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.runtime.Composable

import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState

/**
 * Every callback ignores its arguments, so no order is ever submitted.
 */
internal val instrumentOrderConfirmationScreenPreviewContent: @Composable (() -> Unit) =
    @Composable {
        // The state is built with no arguments, so the screen shows whatever defaults
        // InstrumentViewModelUiState declares.
        InstrumentOrderConfirmationScreen(uiState = InstrumentViewModelUiState(), onOpenFullScreenChart = { _ -> }, onValueChange = { _ -> }, onStepChange = { _ -> }, onOpenSettings = {}, onRequestOrder = {}, onShowOneTapTradingSwitcher = {})
    }
