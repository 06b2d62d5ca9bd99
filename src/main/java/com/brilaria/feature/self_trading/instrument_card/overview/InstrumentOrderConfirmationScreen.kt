/*
 * Shows the confirmation step for an instrument order. A route composable collects the view
 * model's UI state and connects navigation, analytics and order callbacks. It hosts a screen that
 * takes no view model and shows a compact chart, the amount entry and a confirm button priced from
 * the confirmation bid. Pressing confirm splits three ways: without enough funds the view model's
 * insufficient-funds flow runs; with one-tap on, the order is requested at once; otherwise a
 * confirmation sheet opens and requests the order only when confirmed. The one-tap switcher sheet
 * is shown or hidden from view model state, while the confirmation sheet's visibility is kept
 * locally in the route.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewCancelBuyOrSellEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewDisableOneTapEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewEnableOneTapEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewFinaliseBuyOrSellEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewSelectOneTapEvent
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.instrument_card.overview.components.bottomsheets.OrderConfirmationBottomSheet
import com.brilaria.feature.self_trading.instrument_card.overview.components.bottomsheets.SwitchOneTapTradingBottomSheet
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeAmountSection
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeButton
import com.brilaria.feature.self_trading.instrument_card.overview.model.isLoading
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewViewModel
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState
import com.brilaria.feature.self_trading.trading_chart.screen.CompactTradingChartView
import kotlinx.coroutines.launch

/**
 * Amount and step changes pass straight through to the screen; the route itself decides only what
 * happens on an order request, on one-tap toggling and on leaving the screen.
 */
@Composable
fun InstrumentOrderConfirmationRoute(
    vm: InstrumentOverviewViewModel,
    onAmountChange: (String) -> Unit,
    onStepChange: (Boolean) -> Unit,
    onRequestOrder: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenFullScreenChart: (String) -> Unit,
    onReturnToInstrument: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and each recomposition rebuilds the
    // callbacks below, so they branch on the latest state values.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val eventSender = LocalAnalyticsEventSender.current
    val scope = rememberCoroutineScope()
    val requestOrderResult = uiState.requestOrderResult
    // Receives the current order result together with the view model's clear function on every
    // recomposition.
    OrderRequestErrorHandler(requestOrderResult, vm::clearOrderResult)

    // Held with plain remember rather than rememberSaveable, so an open confirmation sheet is not
    // restored after the activity is recreated.
    var showConfirmationBottomSheet by remember { mutableStateOf(false) }
    // With partial expansion skipped, the sheet is either fully expanded or hidden.
    val confirmationBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // While this route is composed, system back is intercepted and leads to the instrument, the
    // same target as the app bar's navigate button.
    BackHandler {
        onReturnToInstrument()
    }

    // Keyed on the view model, so collection restarts only if a different instance is passed;
    // every action other than ReturnToInstrumentOverview is ignored here.
    LaunchedEffect(vm) {
        vm.uiActions.collect { action ->
            when (action) {
                is InstrumentOverviewViewModel.UiAction.ReturnToInstrumentOverview -> onReturnToInstrument()
                else -> Unit
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        topBar = {
            ForexAppBar(
                onNavigateClicked = onReturnToInstrument,
                title = UiText.DynamicString(uiState.instrument?.name.orEmpty())
            )
        },
        containerColor = forexColors.primaryBackground
    ) { paddingValues ->
        InstrumentOrderConfirmationScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            onOpenFullScreenChart = onOpenFullScreenChart,
            onValueChange = onAmountChange,
            onStepChange = onStepChange,
            onOpenSettings = onOpenSettings,
            onRequestOrder = {
                if (uiState.hasEnoughFunds) {
                    // Example: hasEnoughFunds true and isOneClickEnabled false reach the else
                    // branch, so the order waits for the sheet's onConfirm.
                    if (uiState.isOneClickEnabled) {
                        onRequestOrder()
                    } else {
                        showConfirmationBottomSheet = true
                    }
                } else {
                    // Insufficient funds take priority, so neither the direct request nor the
                    // sheet is reached.
                    vm.openInsufficientFunds()
                }
            },
            onShowOneTapTradingSwitcher = {
                vm.showOneTapTradingBottomSheet(true)
                eventSender.log(InstrumentOverviewSelectOneTapEvent())
            },
        )

        // The sheet is composed only while the flag is set, so it leaves the composition entirely
        // once hidden.
        if (showConfirmationBottomSheet) {
            OrderConfirmationBottomSheet(
                sheetState = confirmationBottomSheetState,
                uiState = uiState,
                logCancellation = {
                    eventSender.log(InstrumentOverviewCancelBuyOrSellEvent())
                },
                onConfirm = {
                    eventSender.log(InstrumentOverviewFinaliseBuyOrSellEvent())
                    onRequestOrder()
                },
                onHide = {
                    scope.launch {
                        // The hide animation is awaited before the flag is cleared; clearing it
                        // first would remove the sheet without the slide-out.
                        confirmationBottomSheetState.hide()
                        showConfirmationBottomSheet = false
                    }
                },
            )
        }

        // Always composed, unlike the confirmation sheet; whether it shows comes from
        // showOneTapTradingBottomSheet in the view model state.
        SwitchOneTapTradingBottomSheet(
            show = uiState.showOneTapTradingBottomSheet,
            isOneTapEnabled = uiState.isOneClickEnabled,
            setOneTapEnabled = { checked ->
                vm.setOneClickTradingState(checked)
                if (checked) {
                    // The event is chosen by the new switch value, after the view model has been
                    // told to change the setting.
                    eventSender.log(InstrumentOverviewEnableOneTapEvent())
                } else {
                    eventSender.log(InstrumentOverviewDisableOneTapEvent())
                }
            },
            onHide = {
                vm.showOneTapTradingBottomSheet(false)
            }
        )
    }
}

@Composable
fun InstrumentOrderConfirmationScreen(
    modifier: Modifier = Modifier,
    uiState: InstrumentViewModelUiState,
    onOpenFullScreenChart: (String) -> Unit,
    onValueChange: (String) -> Unit,
    onStepChange: (Boolean) -> Unit,
    onOpenSettings: () -> Unit,
    onRequestOrder: () -> Unit,
    onShowOneTapTradingSwitcher : () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Weight 1f gives the chart all the height left after the amount section and button row;
        // no snapshot is requested and the loading and capture callbacks do nothing.
        CompactTradingChartView(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            instrumentName = uiState.instrument?.name,
            getChartSnapshot = false,
            isChartLoading = {},
            onFullScreenOpen = onOpenFullScreenChart,
            onChartCaptured = {},
        )

        // The investment amount is resolved to a string here, while the typed amount and available
        // funds pass through unchanged.
        TradeAmountSection(
            orderAmountString = uiState.orderAmountString,
            investmentAmount = uiState.investmentAmount.asString(),
            availableFundsAmount = uiState.availableFundsAmount,
            hasEnoughFunds = uiState.hasEnoughFunds,
            onValueChange = onValueChange,
            onStepChange = onStepChange,
        )

        // The two square setting buttons keep their fixed size and the trade button fills the rest
        // of the row's width.
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            SettingButton(
                modifier = Modifier.padding(end = 8.dp),
                onClick = onOpenSettings,
                iconRes = R.drawable.v2_ic_settings_32,
            )
            SettingButton(
                modifier = Modifier.padding(end = 8.dp),
                onClick = onShowOneTapTradingSwitcher,
                iconRes = R.drawable.ic_one_tap_trading,
            )
            // Loading follows the order request result, and enablement is taken directly from
            // isConfirmationEnabled in the state.
            TradeButton(
                modifier = Modifier.fillMaxWidth(),
                value = UiText.DynamicString(
                    value = remember(uiState.confirmationBid, uiState.instrument?.priceScale) {
                        val bid = uiState.confirmationBid ?: 0.0
                        // A missing bid becomes 0.0 and shows "-", as does a negative one; a bid
                        // above zero is formatted with the instrument's price scale, or scale 0 if
                        // there is no instrument.
                        if (bid <= 0.0) "-"
                        else Numbers.formatPrice(
                            uiState.confirmationBid ?: 0.0,
                            uiState.instrument?.priceScale ?: 0
                        )
                    },
                ),
                onClick = onRequestOrder,
                isEnabled = uiState.isConfirmationEnabled,
                isLoading = uiState.requestOrderResult.isLoading,
                isConfirmation = true,
                buttonType = uiState.currentTradeType,
            )
        }
    }
}

@Composable
private fun SettingButton(
    modifier: Modifier,
    onClick: () -> Unit,
    iconRes: Int,
) {
    // Uses the same 14 dp rounded shape for the background and the button shape, so the 56 dp
    // square and its touch feedback share one outline.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(56.dp)
            .background(forexColors.secondaryButtonDefault, RoundedCornerShape(14.dp)),
        shape = RoundedCornerShape(14.dp)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = forexColors.primaryOnLight,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun InstrumentOrderConfirmationScreenPreview() {
    ForexTheme {

    }
}
