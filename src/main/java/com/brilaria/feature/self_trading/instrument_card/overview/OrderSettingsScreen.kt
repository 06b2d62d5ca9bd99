/*
 * Shows the order settings page for an instrument and decides how an order request is started.
 * OrderSettingsRoute reads the view model's state and passes it down to the stateless
 * OrderSettingsScreen. User input goes back up through the route's callbacks or straight to view
 * model methods. Two remembered flags decide whether the condition sheet or the confirmation sheet
 * is shown, and each sheet's callbacks clear its own flag. RowItemClickable draws one condition
 * row and chooses its colour from whether the row has a value.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewChangeStopLossEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewChangeTakeProfitEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewChangeTradeIfEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewSelectStopLossEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewSelectTakeProfitEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewSelectTradeIfEvent
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.modifiers.noIndicationClickable
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.self_trading.instrument_card.overview.components.bottomsheets.OrderConditionBottomSheet
import com.brilaria.feature.self_trading.instrument_card.overview.components.bottomsheets.OrderConfirmationBottomSheet
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeAmountSection
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeButton
import com.brilaria.feature.self_trading.instrument_card.overview.model.OrderCondition
import com.brilaria.feature.self_trading.instrument_card.overview.model.isLoading
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewViewModel
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState

/**
 * Wires the view model to the screen and both bottom sheets. It handles analytics logging, the
 * one-click versus confirmation choice and navigation back to the instrument. The amount, step and
 * order-request callbacks are passed through unchanged, so their effect depends on the caller.
 */
@Composable
fun OrderSettingsRoute(
    vm: InstrumentOverviewViewModel,
    onAmountChange: (String) -> Unit,
    onStepChange: (Boolean) -> Unit,
    onConditionAmountChange: (OrderCondition, String) -> Unit,
    onConditionStepChange: (OrderCondition, Boolean) -> Unit,
    onRequestOrder: () -> Unit,
    onBack: () -> Unit,
    onReturnToInstrument: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // screen redraws from the latest state when it becomes visible again.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val analyticsEventSender = LocalAnalyticsEventSender.current

    // Receives the current order result and a way to clear it through vm::clearOrderResult, so the
    // screen can react to a result and then reset it.
    OrderRequestErrorHandler(
        requestOrderResult = uiState.requestOrderResult,
        onClearResult = vm::clearOrderResult,
    )

    // Keyed on vm, so collection restarts only if a different view model instance is passed in.
    // ReturnToInstrumentOverview is the only action handled here; any other UiAction is ignored.
    LaunchedEffect(vm) {
        vm.uiActions.collect {
            if (it is InstrumentOverviewViewModel.UiAction.ReturnToInstrumentOverview) {
                onReturnToInstrument()
            }
        }
    }

    // Order conditions bottom sheet config
    var showConditionsBottomSheet by remember { mutableStateOf(false) }
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no half-open
    // stop.
    val conditionsBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Order confirmation bottom sheet
    var showConfirmationBottomSheet by remember { mutableStateOf(false) }
    // Configured the same way as the conditions sheet, so it also opens at full height.
    val confirmationBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // contentPadding from the Scaffold is applied to the screen so its content starts below the
    // app bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = { 
            ForexAppBar(
                title = UiText.DynamicString(
                    uiState.instrument?.name.orEmpty()
                ),
                onNavigateClicked = onBack
            )
        },
        containerColor = forexColors.primaryBackground
    ) { contentPadding ->
        OrderSettingsScreen(
            modifier = Modifier.padding(contentPadding),
            uiState = uiState,
            onAmountChange = onAmountChange,
            onStepChange = onStepChange,
            openSetting = { condition ->
                vm.configureInitialCondition(condition)
                showConditionsBottomSheet = true
                when (condition) {
                    // The view model is told which condition is being edited, and the sheet flag
                    // is set, before the select analytics event is logged. The when covers each
                    // OrderCondition value, so adding a value makes this stop compiling until it
                    // is handled.
                    OrderCondition.TAKE_PROFIT -> analyticsEventSender.log(
                        InstrumentOverviewSelectTakeProfitEvent()
                    )
                    OrderCondition.STOP_LOSS -> analyticsEventSender.log(
                        InstrumentOverviewSelectStopLossEvent()
                    )
                    OrderCondition.TRADE_IF -> analyticsEventSender.log(
                        InstrumentOverviewSelectTradeIfEvent()
                    )
                }
            },
            onRequestOrder = {
                if (uiState.hasEnoughFunds) {
                    // The confirmation sheet is used only when funds are enough and one-click is
                    // off. For example, hasEnoughFunds = true with isOneClickEnabled = false opens
                    // the sheet, while true with true requests the order at once.
                    if(uiState.isOneClickEnabled) {
                        onRequestOrder()
                    } else {
                        showConfirmationBottomSheet = true
                    }
                } else {
                    // Without enough funds the order is requested directly, without the
                    // confirmation sheet, whatever the one-click setting is.
                    onRequestOrder()
                }
            }
        )

        // Each way of closing this sheet leaves the view model in a different state. Hide clears
        // the current condition, remove clears its values, and select stores the configured
        // condition.
        if (showConditionsBottomSheet) {
            // onValueChange and onStepChange edit the condition while the sheet stays open. Only
            // hide, remove and select set the flag back to false.
            OrderConditionBottomSheet(
                sheetState = conditionsBottomSheetState,
                uiState = uiState,
                onHide = {
                    vm.setCurrentOrderCondition(null)
                    showConditionsBottomSheet = false
                },
                onValueChange = onConditionAmountChange,
                onStepChange = onConditionStepChange,
                onRemove = {
                    vm.resetCurrentOrderCondition()
                    showConditionsBottomSheet = false
                },
                onSelect = { condition ->
                    vm.setConfiguredOrderCondition()
                    when (condition) {
                        // The change events are logged after setConfiguredOrderCondition is
                        // called. They are logged only on select, not on hide or remove.
                        OrderCondition.TAKE_PROFIT -> analyticsEventSender.log(
                            InstrumentOverviewChangeTakeProfitEvent()
                        )
                        OrderCondition.STOP_LOSS -> analyticsEventSender.log(
                            InstrumentOverviewChangeStopLossEvent()
                        )
                        OrderCondition.TRADE_IF -> analyticsEventSender.log(
                            InstrumentOverviewChangeTradeIfEvent()
                        )
                    }
                    showConditionsBottomSheet = false
                }
            )
        }

        if (showConfirmationBottomSheet) {
            // The order is requested from inside the sheet without closing it. Only onHide sets
            // the flag back to false.
            OrderConfirmationBottomSheet(
                sheetState = confirmationBottomSheetState,
                uiState = uiState,
                onConfirm = onRequestOrder,
                onHide = {
                    showConfirmationBottomSheet = false
                }
            )
        }
    }
}

/**
 * Stateless layout that draws everything from uiState. It sends actions back only through its
 * lambdas and holds no state of its own apart from the scroll position.
 */
@Composable
private fun OrderSettingsScreen(
    modifier: Modifier = Modifier,
    uiState: InstrumentViewModelUiState,
    onAmountChange: (String) -> Unit,
    onStepChange: (Boolean) -> Unit,
    openSetting: (OrderCondition) -> Unit,
    onRequestOrder: () -> Unit
) {
    // Read once so that each of the three condition rows below takes its display value from the
    // same snapshot.
    val orderSettings = uiState.orderSettingsState

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The input label depends on priceInLots: true shows the lots label, false shows the units
        // label. The amount text and step changes go straight back to the route's callbacks.
        TradeAmountSection(
            orderAmountString = uiState.orderAmountString,
            investmentAmount = uiState.investmentAmount.asString(),
            availableFundsAmount = uiState.availableFundsAmount,
            hasEnoughFunds = uiState.hasEnoughFunds,
            onValueChange = onAmountChange,
            onStepChange = onStepChange,
            inputTitle = if (uiState.priceInLots) {
                stringResource("order_settings_label_lots")
            } else {
                stringResource("amount_units")
            }
        )

        // Order conditions panel
        Column(modifier = Modifier
            .padding(16.dp)
            .background(
                forexColors.primarySurface,
                RoundedCornerShape(12.dp)
            )
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
        ) {
            // A null display value makes the row show the "set" placeholder in the secondary
            // colour. A value with a colour resource is drawn in that colour.
            RowItemClickable(
                itemTitle = stringResource("order_settings_label_take_profit"),
                value = orderSettings.getTakeProfitToDisplay()?.text?.asString(),
                color = orderSettings.getTakeProfitToDisplay()?.color?.let { colorResource(it) }
            ) {
                openSetting(OrderCondition.TAKE_PROFIT)
            }

            Spacer(Modifier.Companion.height(8.dp))

            RowItemClickable(
                itemTitle = stringResource("order_settings_label_stop_loss"),
                value = orderSettings.getStopLossToDisplay()?.text?.asString(),
                color = orderSettings.getStopLossToDisplay()?.color?.let { colorResource(it) }
            ) {
                openSetting(OrderCondition.STOP_LOSS)
            }

            Spacer(Modifier.Companion.height(8.dp))

            // There is no colour argument here, so a set value is always drawn in primaryOnLight.
            // "$$it" produces a literal dollar sign followed by the value, so 1.25 becomes
            // "$1.25".
            RowItemClickable(
                itemTitle = stringResource("order_settings_label_trade_if"),
                value = orderSettings.getTradeIfToDisplay()?.let {"$$it"}
            ) {
                openSetting(OrderCondition.TRADE_IF)
            }
        }

        // Pushes the trade button toward the bottom of the column, below the conditions panel.
        Spacer(Modifier.Companion.weight(1f))

        // When confirmationBid is null, the button is given an empty string.
        val bid = uiState.confirmationBid?.toString().orEmpty()

        // isEnabled and isLoading come from different fields, so a pending request is shown
        // through isLoading whatever isConfirmationEnabled says.
        TradeButton(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            value = UiText.DynamicString(bid),
            onClick = onRequestOrder,
            isEnabled = uiState.isConfirmationEnabled,
            isLoading = uiState.requestOrderResult.isLoading,
            isConfirmation = true,
            buttonType = uiState.currentTradeType,
        )
    }
}

/**
 * A clickable row with a title on the left and a value plus a chevron icon on the right. Both the
 * value text and the icon share one resolved colour.
 */
@Composable
private fun RowItemClickable(
    itemTitle: String,
    value: String?,
    color: Color? = null,
    onClick: () -> Unit
) {
    // A missing value takes priority over any colour passed in. For example, value = null with
    // color = red still gives secondary, value = "10" with color = null gives primaryOnLight, and
    // value = "10" with color = red gives red.
    val color = when {
        value == null -> forexColors.secondary
        color == null -> forexColors.primaryOnLight
        else -> color
    }

    // noIndicationClickable makes the whole row the click target, including the title and the
    // empty space between.
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .noIndicationClickable(onClick = onClick),
        verticalAlignment = Alignment.Companion.CenterVertically,
    ) {
        Text(
            text = itemTitle,
            style = forexTypography.body1Regular14.copy(
                color = forexColors.secondaryOnLight
            )
        )
        // Takes up the free width so the value and icon line up at the row's right edge.
        Spacer(Modifier.Companion.weight(1f))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When value is null, the row falls back to the localized "set" text so it never shows
            // an empty label.
            Text(
                text = value ?: stringResource("general_set"),
                style = forexTypography.body1Medium14.copy(
                    color = color
                )
            )
            // contentDescription is null because the value text next to it carries the meaning.
            // The icon uses the same tint as the text so the two always match.
            Icon(
                painter = painterResource(R.drawable.ic_vector),
                contentDescription = null,
                modifier = Modifier,
                tint = color
            )
        }
    }
}
