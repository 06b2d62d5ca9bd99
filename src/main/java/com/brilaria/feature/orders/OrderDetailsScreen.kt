/*
 * Shows the details of one order and connects its user actions to a view model, several bottom
 * sheets and a confirm dialog. OrderDetailsRoute collects the view model state, starts loading
 * once, and keeps one boolean flag for each sheet and for the close dialog. Most callbacks passed
 * to OrderDetailsScreen only set a flag to true; the matching sheet is composed while its flag is
 * true and clears the flag in onHide. OrderDetailsScreen holds no state and lays out everything
 * from the state it is given. The share sheet reads a copy of the order taken when it opens, not
 * the live state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.feature.orders

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.orders.model.FormattedOrderDetails
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.core.domain.orders.model.TriggerType
import com.brilaria.core.util.share_composable.ForexShareBottomSheet
import com.brilaria.core.util.share_composable.model.ShareType
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.designsystem.theme.forexTypography
import com.brilaria.feature.orders.bottomsheets.OrderStopLossBottomSheet
import com.brilaria.feature.orders.bottomsheets.PartialCloseBottomSheet
import com.brilaria.feature.orders.bottomsheets.SwapInfoBottomSheet
import com.brilaria.feature.orders.bottomsheets.TakeProfitBottomSheet
import com.brilaria.feature.orders.bottomsheets.TradeIfBottomSheet
import com.brilaria.feature.orders.components.OrderButtons
import com.brilaria.feature.orders.components.OrderDetailCard
import com.brilaria.feature.orders.components.OrderDetailsHeader
import com.brilaria.feature.orders.components.OrderDetailsInputsCard

/**
 * Stateful entry point. The view model, clipboard and snackbar delegate default to Hilt and
 * composition locals, so callers can pass their own. The navigation lambdas default to no-ops.
 */
@Composable
fun OrderDetailsRoute(
    orderId: String,
    orderType: OrderType,
    vm: OrderDetailsViewModel = hiltViewModel(),
    clipboardManager: ClipboardManager = LocalClipboardManager.current,
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current,
    onBack: () -> Unit = {},
    navigateToFullScreenCharts: (String) -> Unit = {},
    navigateToInstrumentInfo: (Instrument) -> Unit = {},
) {
    // The State holder is kept apart from the delegated value because the app bar actions receive
    // the holder itself, so they read the current value whenever they recompose rather than a
    // value captured once.
    val uiStateHolder = vm.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    // Translations are read here, during composition, because onCopyIdClicked runs later in a
    // click handler, where composition locals can't be read.
    val translations = LocalTranslations.current

    // Keyed on Unit, so initData runs once when this enters composition and is not rerun if
    // orderId or orderType change while it stays composed.
    LaunchedEffect(Unit) {
        vm.initData(orderId, orderType)
    }

    // Each sheet has a visibility flag and its own sheet state. skipPartiallyExpanded makes every
    // sheet open straight to full height.
    var showSwapInfoBottomSheet by remember { mutableStateOf(false) }
    val swapInfoBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showTakeProfitBottomSheet by remember { mutableStateOf(false) }
    val takeProfitBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showStopLossBottomSheet by remember { mutableStateOf(false) }
    val stopLossBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showPartialCloseBottomSheet by remember { mutableStateOf(false) }
    val partialCloseBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showTradeIfBottomSheet by remember { mutableStateOf(false) }
    val tradeIfBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showCloseOrderDialog by remember { mutableStateOf(false) }

    // Kept as a holder object because OrderDetailsAppBarActions receives it and can set it to true
    // to open the share sheet.
    val showShareSheetHolder = remember { mutableStateOf(false) }
    var showShareSheet by showShareSheetHolder
    val shareSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Starts as an empty order and is replaced only when the share sheet opens. The share card
    // gets the holder rather than a value, so it reads whatever copy is current.
    val shareDataHolder = remember { mutableStateOf(FormattedOrderDetails.empty()) }
    var shareData by shareDataHolder
    // Runs each time the flag changes. On true it copies the current order once, so the shared
    // image stays fixed while prices keep updating. On false it does nothing, and the last copy
    // stays.
    LaunchedEffect(showShareSheet) {
        if (showShareSheet) shareData = uiState.order
    }

    // Registered but disabled, so this handler never intercepts system back. onBack is reached
    // here only through the app bar's navigate icon.
    BackHandler(
        onBack = onBack,
        enabled = false
    )

    // OrderDetailsAppBarActions returns a function that is called with the actions row scope as
    // this. Content gets the scaffold padding. Copy puts orderId on the clipboard and shows a
    // copied snackbar. Cancel calls vm.cancelOrder and navigates back at once, without waiting for
    // a result. Close only opens the confirm dialog.
    Scaffold(
        containerColor = ForexTheme.colors.primaryBackground,
        topBar = {
            ForexAppBar(actions = {
                OrderDetailsAppBarActions(orderType,
                    vm,
                    navigateToFullScreenCharts,
                    uiStateHolder,
                    navigateToInstrumentInfo,
                    showShareSheetHolder)(this)
            }, onNavigateClicked = onBack)
        },
    ) { paddingValues ->
        OrderDetailsScreen(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            onSwapInfoClicked = {
                showSwapInfoBottomSheet = true
            },
            onCopyIdClicked = {
                clipboardManager.setText(AnnotatedString(text = orderId))
                snackbarDelegate.showSnackbar(
                    ForexSnackbarVisuals.GenericVisuals(
                        message = translations.get("general_copied").asUiText,
                        iconType = ForexSnackbarVisuals.IconType.COPIED
                    )
                )
            },
            onTakeProfitClicked = {
                showTakeProfitBottomSheet = true
            },
            onStopLossClicked = {
                showStopLossBottomSheet = true
            },
            onOrderClose = {
                showCloseOrderDialog = true
            },
            onPartiallyClose = {
                showPartialCloseBottomSheet = true
            },
            onOrderCancel = {
                vm.cancelOrder(orderId)
                onBack.invoke()
            },
            onTradeIfClicked = {
                showTradeIfBottomSheet = true
            }
        )
        // The share image is built from shareDataHolder, not from uiState, so it shows the order
        // as copied when the sheet opened. Hiding the sheet clears the flag.
        if (showShareSheet) {
            ForexShareBottomSheet(
                sheetState = shareSheetState,
                shareSheetTitle = stringResource("orders_share_open").asUiText,
                image = { OrderDetailsShareCardContent(shareDataHolder)(it) },
                onHide = { showShareSheet = false },
                fileProviderAuthority = uiState.fileProviderAuthority,
                shareType = ShareType.ORDER
            )
        }
        // The take profit and stop loss sheets get the same tpSlItem and order direction. They
        // differ only in the sheet composable and in triggerType, TP or SL. The values are read
        // from the live uiState, so a state update recomposes an open sheet with the new values.
        if (showTakeProfitBottomSheet) {
            TakeProfitBottomSheet(
                sheetState = takeProfitBottomSheetState,
                tpSlItem = uiState.order.tpSlItem,
                orderDirection = uiState.order.orderDirection,
                onHide = {
                    showTakeProfitBottomSheet = false
                },
                orderId = orderId,
                orderType = orderType,
                triggerType = TriggerType.TP
            )
        }
        if (showStopLossBottomSheet) {
            OrderStopLossBottomSheet(
                sheetState = stopLossBottomSheetState,
                tpSlItem = uiState.order.tpSlItem,
                orderDirection = uiState.order.orderDirection,
                onHide = {
                    showStopLossBottomSheet = false
                },
                orderId = orderId,
                orderType = orderType,
                triggerType = TriggerType.SL
            )
        }
        // The trade-if sheet gets its values from tpSlItem: the current price, pip as the step,
        // the existing trigger price, and the current tp and sl.
        if (showTradeIfBottomSheet) {
            TradeIfBottomSheet(
                modalSheetState = tradeIfBottomSheetState,
                onHide = { showTradeIfBottomSheet = false },
                currentPrice = uiState.order.tpSlItem.currentPrice,
                step = uiState.order.tpSlItem.pip,
                tradeIfPrice = uiState.order.tpSlItem.triggerPrice,
                id = orderId,
                tp = uiState.order.tpSlItem.tp,
                sl = uiState.order.tpSlItem.sl
            )
        }
        // Needs no order data, only its flag and sheet state.
        if (showSwapInfoBottomSheet) {
            SwapInfoBottomSheet(
                modalSheetState = swapInfoBottomSheetState,
                onHide = {
                    showSwapInfoBottomSheet = false
                },
            )
        }
        // Confirming logs the event through the view model and then leaves the screen. The amount
        // passed is amount.amountUnit, while the detail card shows amount.amount. minAmount and
        // step come from the same amount object.
        if (showPartialCloseBottomSheet) {
            PartialCloseBottomSheet(
                modalSheetState = partialCloseBottomSheetState,
                onHide = { showPartialCloseBottomSheet = false },
                onPartialClose = {
                    vm.logPartialCloseConfirm()
                    onBack()
                },
                amount = uiState.order.amount.amountUnit,
                minAmount = uiState.order.amount.minAmount,
                step = uiState.order.amount.step,
                orderSymbol = uiState.order.instrumentName,
                id = orderId
            )
        }
        // Confirm sends CloseOrderParams with closedFromList = false, since the close starts from
        // this screen. It clears the flag and navigates back without waiting for closeOrder.
        // Dismiss only clears the flag.
        if (showCloseOrderDialog) {
            ForexDialog(
                title = stringResource("order_settings_close_order").asUiText,
                message = stringResource("order_close_dialog_text").asUiText,
                dismissText = stringResource("general_cancel").asUiText,
                confirmText = stringResource("order_settings_close_order").asUiText,
                onConfirm = {
                    vm.closeOrder(
                        CloseOrderParams(
                            orderId = orderId,
                            orderSymbol = uiState.order.instrumentName,
                            closedFromList = false
                        )
                    )
                    showCloseOrderDialog = false
                    onBack()
                },
                onDismiss = { showCloseOrderDialog = false }
            )
        }
    }
}

/**
 * Holds no state. Every parameter has a default, so the preview can pass just a state. Every value
 * shown comes from uiState.
 */
@Composable
fun OrderDetailsScreen(
    modifier: Modifier = Modifier,
    uiState: OrderDetailsViewModel.OrderDetailsState = OrderDetailsViewModel.OrderDetailsState(),
    onSwapInfoClicked: () -> Unit = {},
    onCopyIdClicked: () -> Unit = {},
    onTakeProfitClicked: () -> Unit = {},
    onStopLossClicked: () -> Unit = {},
    onOrderClose: () -> Unit = {},
    onPartiallyClose: () -> Unit = {},
    onOrderCancel: () -> Unit = {},
    onTradeIfClicked: () -> Unit = {},
) {
    // The caller's modifier, which carries the scaffold padding, is applied first, and 16dp
    // horizontal padding is added after it.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OrderDetailsHeader(
            icon = uiState.order.icon,
            orderDirection = uiState.order.orderDirection,
            instrumentName = uiState.order.instrumentName,
        )
        Spacer(modifier = Modifier.height(28.dp))
        // orderId, orderType and priceInLots come from the top-level state, not from the order.
        // The spread slot receives the order's instrumentSubType.
        OrderDetailCard(
            profitLoss = uiState.order.profitLossResult,
            investmentAmount = uiState.order.investmentAmount,
            amount = uiState.order.amount.amount,
            openCurrentPrice = uiState.order.openCurrentPrice,
            commission = uiState.order.commission,
            swap = uiState.order.swap,
            spread = uiState.order.instrumentSubType,
            openTime = uiState.order.orderOpenTime,
            orderId = uiState.orderId,
            orderType = uiState.orderType,
            onSwapInfoClicked = onSwapInfoClicked,
            onCopyIdClicked = onCopyIdClicked,
            priceInLots = uiState.priceInLots
        )
        Spacer(modifier = Modifier.height(8.dp))
        // isTradingBreakActive and orderType also go to OrderButtons, so the inputs card and the
        // buttons always use the same flags.
        OrderDetailsInputsCard(
            takeProfit = uiState.order.takeProfit,
            stopLoss = uiState.order.stopLoss,
            tradeIf = uiState.order.tradeIf,
            isTradingBreakActive = uiState.isTradingBreakActive,
            orderType = uiState.orderType,
            onTakeProfitClicked = onTakeProfitClicked,
            onStopLossClicked = onStopLossClicked,
            onTradeIfClicked = onTradeIfClicked,
        )
        // A weighted spacer takes whatever height the cards above leave, which pushes the notice
        // and buttons to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))
        if (uiState.isTradingBreakActive) {
            // Only the exact status "TRADING_BREAK" picks the trading-break title. Any other
            // status while the break flag is set shows the market-closed title; for example, a
            // status of "CLOSED" gives the market-closed text.
            val title = if (uiState.order.tradingStatus == "TRADING_BREAK") {
                stringResource("instrument_status_trading_break")
            } else {
                stringResource("order_settings_market_closed_title")
            }
            Text(
                text = title,
                style = forexTypography.subtitle2Medium14.copy(
                    color = forexColors.dangerousPrimaryButtonDefault
                )
            )
            // The localized text and marketOpenTime are joined with a single space.
            Text(
                text = stringResource("order_settings_trading_break_text") + " " + uiState.order.marketOpenTime,
                style = forexTypography.body1Regular14.copy(
                    color = forexColors.primaryOnLight
                )
            )
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))
        }
        // The callbacks are passed through unchanged. The route decides whether close asks for
        // confirmation and whether cancel leaves the screen.
        OrderButtons(
            orderType = uiState.orderType,
            isMinTradeAmount = uiState.order.isMinTradeAmount,
            isTradingBreakActive = uiState.isTradingBreakActive,
            onOrderClose = onOrderClose,
            onOrderPartialClose = onPartiallyClose,
            onOrderCancel = onOrderCancel
        )

        // Fixed bottom gap below the buttons, inside the column.
        Spacer(modifier = Modifier.height(8.dp))
    }
}


/**
 * The same preview renders twice, once in light mode and once with night mode set through uiMode.
 */
@Preview(name = "OrderDetails - LongOrder - Light")
@Preview(name = "OrderDetails - LongOrder - Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    ForexTheme {
        // Only order is set; orderId, orderType and the trading-break flag keep their defaults, so
        // the preview shows the default button set and no notice.
        val previewUiState = OrderDetailsViewModel.OrderDetailsState(
            order = previewOrder
        )
        // OrderDetailsScreen draws no background of its own; in the app the Scaffold container
        // colour supplies it, so the preview paints it here.
        Column(modifier = Modifier.background(ForexTheme.colors.primaryBackground)) {
            OrderDetailsScreen(
                uiState = previewUiState,
                onSwapInfoClicked = {},
                onCopyIdClicked = {},
                onTakeProfitClicked = {},
                onStopLossClicked = {},
                onOrderClose = {},
                onPartiallyClose = {},
                onOrderCancel = {},
                onTradeIfClicked = {}
            )
        }
    }
}
