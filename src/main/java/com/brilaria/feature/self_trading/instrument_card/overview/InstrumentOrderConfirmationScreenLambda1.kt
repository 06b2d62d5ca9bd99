package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.runtime.Composable

import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState

/**
 * Confirm, cancel and edit callbacks ignore their arguments, so no order is ever submitted.
 */
internal val instrumentOrderConfirmationScreenLambda1: @Composable (() -> Unit) =
    @Composable {
        InstrumentOrderConfirmationScreen(uiState = InstrumentViewModelUiState(), onConfirm = { _ -> }, onCancel = { _ -> }, onDeleteOrderSettings = { _ -> }, onCreateOrder = {}, onEditOrder = {}, onNavigateToPreviousScreen = {})
    }
