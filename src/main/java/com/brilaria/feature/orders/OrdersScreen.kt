/*
 * Shows the orders screen. OrdersRoute collects the view model's flows for screen state, open
 * orders, pending orders and the account header, and passes them with event lambdas to the
 * stateless OrdersScreen. OrdersScreen draws an account header above a pull-to-refresh box that
 * holds the tabbed order lists. Taps that need more input set a local visibility flag and store
 * the tapped order in selectedOrderItem or selectedClosedOrderItem. The matching bottom sheet or
 * dialog is composed only while its flag is true and reads the stored order, and each one clears
 * its own flag through onHide or its dismiss and confirm handlers.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.brilaria.feature.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.brilaria.common.snackbar.ForexSnackbarDelegate
import com.brilaria.common.snackbar.LocalForexSnackbarDelegate
import com.brilaria.core.domain.account.model.AccountInfoUiState
import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.orders.model.ClosedOrderItem
import com.brilaria.core.domain.orders.model.FormattedOrderItem
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.core.domain.orders.model.TriggerType
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.core.util.extension.OnCreateBlock
import com.brilaria.core.util.share_composable.ForexShareBottomSheet
import com.brilaria.core.util.share_composable.model.ShareType
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.snackbar.ForexSnackbarVisuals
import com.brilaria.designsystem.localization.composable.LocalTranslations
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.feature.orders.bottomsheets.OrderStopLossBottomSheet
import com.brilaria.feature.orders.bottomsheets.PartialCloseBottomSheet
import com.brilaria.feature.orders.bottomsheets.SwapInfoBottomSheet
import com.brilaria.feature.orders.bottomsheets.TakeProfitBottomSheet
import com.brilaria.feature.orders.bottomsheets.TradeIfBottomSheet
import com.brilaria.feature.orders.components.OrdersTabContent
import com.brilaria.feature.orders.model.OrderItem
import com.brilaria.feature.orders.model.OrderItem.Companion.toOrderLoadedItemList
import com.brilaria.feature.self_trading.shared_data.components.MainActiveAccountInfoSection
import kotlinx.coroutines.launch

/**
 * Holds all of the screen's local state and its view model wiring, so OrdersScreen below can run
 * with defaults and no view model. Because the view model, snackbar delegate and clipboard have
 * defaults from hiltViewModel and composition locals, a caller only needs to pass the navigation
 * lambdas it cares about.
 */
@Composable
fun OrdersRoute(
    vm: OrdersViewModel = hiltViewModel(),
    initialSelectedTab: OrderType? = null,
    snackbarDelegate: ForexSnackbarDelegate = LocalForexSnackbarDelegate.current,
    clipboardManager: ClipboardManager = LocalClipboardManager.current,
    navigateToAccountOverview: () -> Unit = {},
    navigateToCopyTrading: () -> Unit = {},
    navigateToOrderDetails: (String, OrderType) -> Unit = { _, _ -> },
    completePersonalData: () -> Unit = {},
    onOpenTrading: () -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // The initial tab goes to the view model from a block given to OnCreateBlock on the current
    // lifecycle owner rather than from the composable body itself; a null initialSelectedTab
    // leaves the view model's tab unchanged.
    lifecycleOwner.OnCreateBlock {
        initialSelectedTab?.let { vm.setInitialSelectedTab(initialSelectedTab = it) }
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so these values stop updating while the screen is in the background and resume from
    // the latest emission.
    val state by vm.uiState.collectAsStateWithLifecycle()
    // Read here in composition because the copy callback below runs outside composition and cannot
    // read a composition local, so it uses this captured map instead.
    val translations = LocalTranslations.current
    // Open and pending orders are separate flows from the main state, and the
    // toOrderLoadedItemList mapping in the OrdersScreen call runs again on every recomposition of
    // this route.
    val openOrders by vm.openOrdersState.collectAsStateWithLifecycle()
    val pendingOrders by vm.pendingOrdersState.collectAsStateWithLifecycle()
    val accountHeaderData by vm.accountHeaderData.collectAsStateWithLifecycle()

    //region State
    var takeProfitBottomSheet by remember { mutableStateOf(false) }
    // skipPartiallyExpanded = true makes each sheet open straight to full height. Each sheet has
    // its own remembered state, so one sheet's animation does not affect another's.
    val takeProfitBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var stopLossBottomSheet by remember { mutableStateOf(false) }
    val stopLossBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var tradeIfBottomSheet by remember { mutableStateOf(false) }
    val tradeIfBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var partialCloseBottomSheet by remember { mutableStateOf(false) }
    val partialCloseBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var swapInfoBottomSheet by remember { mutableStateOf(false) }
    val swapInfoBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var isOpenCloseDialogVisible by remember { mutableStateOf(false) }

    // The last order tapped for a sheet or the close dialog. It starts as an empty item. Every
    // handler that sets one of those flags sets this item in the same callback, so a sheet never
    // composes with the empty value after a tap.
    var selectedOrderItem by remember { mutableStateOf(FormattedOrderItem.empty()) }
    // Kept as the MutableState object itself so the holder can be handed to
    // OrdersRouteOrderShareCard. Whoever holds it reads the item stored at read time, and the
    // delegated var on the next line writes through this same holder.
    val selectedClosedOrderHolder = remember { mutableStateOf(ClosedOrderItem.empty()) }
    var selectedClosedOrderItem by selectedClosedOrderHolder

    // Set by onShareClicked together with selectedClosedOrderItem, and cleared only by the share
    // sheet's onHide.
    var isOpenShareSheetVisible by remember { mutableStateOf(false) }
    val shareBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    //endregion

    Scaffold(
        containerColor = ForexTheme.colors.primaryBackground,
    ) { paddingValues ->
        OrdersScreen(
            modifier = Modifier
                .padding(paddingValues = paddingValues),
            uiState = state,
            openOrders = openOrders.toOrderLoadedItemList(),
            pendingOrders = pendingOrders.toOrderLoadedItemList(),
            accountHeaderData = accountHeaderData,
            onTabChanged = { vm.onTabChange(it) },
            onHeaderClicked = navigateToAccountOverview,
            onCopyTradingSwitcher = navigateToCopyTrading,
            onTakeProfitClicked = { order ->
                takeProfitBottomSheet = true
                selectedOrderItem = order
            },
            onStopLossClicked = { order ->
                stopLossBottomSheet = true
                selectedOrderItem = order
            },
            onTradeIfClicked = { order ->
                tradeIfBottomSheet = true
                selectedOrderItem = order
            },
            onOrderClose = { order ->
                isOpenCloseDialogVisible = true
                selectedOrderItem = order
            },
            onOrderCancel = { order ->
                vm.cancelOrder(order.id)
            },
            onOrderPartialClose = { order ->
                partialCloseBottomSheet = true
                selectedOrderItem = order
            },
            loadClosedOrderList = vm::loadClosedOrders,
            onCopyClosedOrderId = { closedOrder ->
                selectedClosedOrderItem = closedOrder
                clipboardManager.setText(
                    AnnotatedString(selectedClosedOrderItem.id)
                )
                snackbarDelegate.showSnackbar(
                    visuals = ForexSnackbarVisuals.GenericVisuals(
                        message = translations["general_copied"].asUiText,
                        iconType = ForexSnackbarVisuals.IconType.COPIED,
                    )
                )
            },
            onSwapInfoClicked = { swapInfoBottomSheet = true },
            onClosedOrderRefresh = vm::refreshClosedOrders,
            onOrderHeaderClicked = { id ->
                vm.logOrderHeaderClick()
                navigateToOrderDetails(id, state.selectedTab)
            },
            onShareClicked = { closedOrderItem ->
                isOpenShareSheetVisible = true
                selectedClosedOrderItem = closedOrderItem
            },
            onOrderBodyClicked = vm::logOrderCardBodyClicked,
            completePersonalData = completePersonalData,
            onOpenTrading = onOpenTrading,
        )

        // The share card reads the closed order from the holder that onShareClicked filled.
        // fileProviderAuthority is passed through unchanged from the view model's state.
        if (isOpenShareSheetVisible) {
            ForexShareBottomSheet(
                sheetState = shareBottomSheetState,
                shareSheetTitle = stringResource("orders_share_closed").asUiText,
                image = {
                    OrdersRouteOrderShareCard(selectedClosedOrderHolder)(it)
                },
                onHide = {
                    isOpenShareSheetVisible = false
                },
                fileProviderAuthority = state.fileProviderAuthority,
                shareType = ShareType.ORDER,
            )
        }

        // The take-profit and stop-loss sheets get the same tpSlItem, direction and id of the
        // stored order and differ only in TriggerType. orderType is the tab selected when the
        // sheet composes.
        if (takeProfitBottomSheet) {
            TakeProfitBottomSheet(
                sheetState = takeProfitBottomSheetState,
                tpSlItem = selectedOrderItem.tpSlItem,
                orderDirection = selectedOrderItem.direction,
                orderId = selectedOrderItem.id,
                orderType = state.selectedTab,
                triggerType = TriggerType.TP,
                onHide = { takeProfitBottomSheet = false },
            )
        }

        // Has the same inputs as the take-profit sheet but uses TriggerType.SL. Its own flag and
        // sheet state let it open and close independently of the take-profit sheet.
        if (stopLossBottomSheet) {
            OrderStopLossBottomSheet(
                sheetState = stopLossBottomSheetState,
                tpSlItem = selectedOrderItem.tpSlItem,
                orderDirection = selectedOrderItem.direction,
                orderId = selectedOrderItem.id,
                orderType = state.selectedTab,
                triggerType = TriggerType.SL,
                onHide = { stopLossBottomSheet = false }
            )
        }

        // This sheet starts from the order's trigger price and receives both the tp and sl values
        // of the selected order, which it sends back unchanged.
        if (tradeIfBottomSheet) {
            // Unlike the take-profit and stop-loss sheets, this one gets no order type or
            // direction, only prices, the pip step and the id.
            TradeIfBottomSheet(
                modalSheetState = tradeIfBottomSheetState,
                onHide = { tradeIfBottomSheet = false },
                currentPrice = selectedOrderItem.tpSlItem.currentPrice,
                step = selectedOrderItem.tpSlItem.pip,
                tradeIfPrice = selectedOrderItem.tpSlItem.triggerPrice,
                id = selectedOrderItem.id,
                tp = selectedOrderItem.tpSlItem.tp,
                sl = selectedOrderItem.tpSlItem.sl,
            )
        }

        // The sheet gets the order's amount together with its minimum and step, so the amount it
        // submits can be limited to those bounds.
        if (partialCloseBottomSheet) {
            // The only view model method passed here is logPartialCloseConfirm. It sits alongside
            // the order's id and instrument name.
            PartialCloseBottomSheet(
                modalSheetState = partialCloseBottomSheetState,
                onHide = { partialCloseBottomSheet = false },
                onPartialClose = vm::logPartialCloseConfirm,
                amount = selectedOrderItem.amount.amountUnit,
                minAmount = selectedOrderItem.amount.minAmount,
                step = selectedOrderItem.amount.step,
                orderSymbol = selectedOrderItem.instrumentName,
                id = selectedOrderItem.id,
            )
        }

        // Needs no order, so onSwapInfoClicked only sets this flag and stores nothing.
        if (swapInfoBottomSheet) {
            SwapInfoBottomSheet(
                modalSheetState = swapInfoBottomSheetState,
                onHide = { swapInfoBottomSheet = false }
            )
        }

        // Confirm builds CloseOrderParams from the stored order with closedFromList = true and
        // hides the dialog after the call. Dismiss only hides it. In both cases selectedOrderItem
        // keeps the old order until the next tap replaces it.
        if (isOpenCloseDialogVisible) {
            ForexDialog(
                title = stringResource("order_settings_close_order").asUiText,
                message =  stringResource("order_close_dialog_text").asUiText,
                dismissText = stringResource("general_cancel").asUiText,
                confirmText = stringResource("order_settings_close_order").asUiText,
                onConfirm = {
                    vm.closeOrder(
                        CloseOrderParams(
                            orderId = selectedOrderItem.id,
                            orderSymbol = selectedOrderItem.instrumentName,
                            closedFromList = true,
                        )
                    )
                    isOpenCloseDialogVisible = false
                },
                onDismiss = { isOpenCloseDialogVisible = false },
            )
        }
    }
}

/**
 * Stateless layout: every value comes in as a parameter and every event goes out through a lambda.
 * The no-op defaults let the preview call it with no arguments. onOrderCancel hands over the whole
 * item, and the route uses only its id.
 */
@Composable
fun OrdersScreen(
    modifier: Modifier = Modifier,
    uiState: OrdersViewModel.OrdersState = OrdersViewModel.OrdersState(),
    openOrders: List<OrderItem> = listOf(),
    pendingOrders: List<OrderItem> = listOf(),
    accountHeaderData: AccountInfoUiState = AccountInfoUiState(),
    onTabChanged: (Int) -> Unit = {},
    onHeaderClicked: () -> Unit = {},
    onCopyTradingSwitcher: () -> Unit = {},
    onTakeProfitClicked: (FormattedOrderItem) -> Unit = {},
    onStopLossClicked: (FormattedOrderItem) -> Unit = {},
    onTradeIfClicked: (FormattedOrderItem) -> Unit = {},
    onOrderClose: (FormattedOrderItem) -> Unit = {},
    onOrderCancel: (FormattedOrderItem) -> Unit = {},
    onOrderPartialClose: (FormattedOrderItem) -> Unit = {},
    loadClosedOrderList: () -> Unit = {},
    onCopyClosedOrderId: (ClosedOrderItem) -> Unit = {},
    onSwapInfoClicked: () -> Unit = {},
    onClosedOrderRefresh: () -> Unit = {},
    onOrderHeaderClicked: (String) -> Unit = {},
    onShareClicked: (ClosedOrderItem) -> Unit = {},
    onOrderBodyClicked: () -> Unit = {},
    completePersonalData: () -> Unit = {},
    onOpenTrading: () -> Unit = {},
) {
    // onRefresh is a plain callback that cannot suspend, so the pull-to-refresh animations are
    // launched in this composition-scoped coroutine scope.
    val coroutineScope = rememberCoroutineScope()
    // Shared by the box and the custom indicator, so the animations launched from onRefresh move
    // the same indicator that the user dragged.
    val pullToRefreshState = rememberPullToRefreshState()

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header gets a higher zIndex and an opaque background so that content moving up under
        // it from the refresh box below is drawn behind it. The reduced header shows the
        // copy-trading switch; with no personal data it asks to complete it instead.
        MainActiveAccountInfoSection(
            modifier = Modifier
                .zIndex(1f)
                .background(ForexTheme.colors.primaryBackground),
            accountName = accountHeaderData.accountName,
            accountType = accountHeaderData.accountType,
            accountInfoProfitLoss = accountHeaderData.accountInfoProfitLoss,
            formattedEquity = accountHeaderData.formattedEquity,
            isDepositLoading = false,
            isClickable = accountHeaderData.isHeaderClickable,
            isReduced = true,
            showCompletePersonalData = uiState.personalDataState == PersonalDataState.NO_PERSONAL_DATA,
            onAccountOverview = onHeaderClicked,
            onChangeAccountType = onCopyTradingSwitcher,
            completePersonalData = completePersonalData,
        )
        // isRefreshing follows refreshLoading from the view model, not a local flag, so the box
        // stays in its refreshing state until the view model clears it.
        PullToRefreshBox(
            isRefreshing = uiState.refreshLoading,
            onRefresh = {
                if (uiState.selectedTab == OrderType.CLOSED_ORDER) {
                    // Only the closed-orders tab refreshes. The refresh goes to the view model,
                    // and the indicator is animated to its threshold position so it stays visible
                    // while refreshLoading is true.
                    onClosedOrderRefresh()
                    coroutineScope.launch {
                        pullToRefreshState.animateToThreshold()
                    }
                } else {
                    // On any other tab a pull triggers no reload, and the indicator is animated
                    // back to hidden. The indicator lambda also draws nothing on these tabs, so a
                    // pull there has no visible spinner.
                    coroutineScope.launch {
                        pullToRefreshState.animateToHidden()
                    }
                }
            },
            state = pullToRefreshState,
            indicator = {
                if (uiState.selectedTab == OrderType.CLOSED_ORDER) {
                    // The indicator's spinning state follows refreshLoading, the same flag that
                    // drives the box itself.
                    PullToRefreshDefaults.Indicator(
                        state = pullToRefreshState,
                        isRefreshing = uiState.refreshLoading,
                        modifier = Modifier.align(Alignment.TopCenter),
                        containerColor = ForexTheme.colors.primaryBackground,
                        color = ForexTheme.colors.primary,
                    )
                }
            }
        ) {
            // Open and pending lists arrive already mapped to OrderItem, while closed orders,
            // their paging flag, margin level and lot display come straight from the state.
            // Appending and refreshing are separate loading flags, so a refresh and a page load
            // are shown independently. loadClosedOrderList is handed down for the tab content to
            // call.
            OrdersTabContent(
                tabItems = uiState.tabItems,
                selectedOrderType = uiState.selectedTab,
                marginLevel = uiState.marginLevel,
                openOrderList = openOrders,
                pendingOrderList = pendingOrders,
                closedOrderList = uiState.closedOrders,
                canLoadMoreClosedOrders = uiState.canLoadMoreClosedOrders,
                closedOrderLoading = uiState.appendLoading,
                isRefreshLoading = uiState.refreshLoading,
                onTabChanged = onTabChanged,
                onTakeProfitClicked = onTakeProfitClicked,
                onStopLossClicked = onStopLossClicked,
                onTradeIfClicked = onTradeIfClicked,
                onOrderClose = onOrderClose,
                onOrderCancel = onOrderCancel,
                onOrderPartialClose = onOrderPartialClose,
                loadClosedOrderList = loadClosedOrderList,
                onCopyClosedOrderId = onCopyClosedOrderId,
                onSwapInfoClicked = onSwapInfoClicked,
                onOrderHeaderClicked = onOrderHeaderClicked,
                onShareClicked = onShareClicked,
                onOrderBodyClicked = onOrderBodyClicked,
                onOpenTrading = onOpenTrading,
                priceInLots = uiState.priceInLots,
            )
        }
    }
}

/**
 * Renders OrdersScreen with every default inside ForexTheme, which gives empty order lists, a
 * default header and no-op callbacks.
 */
@Composable
@Preview
private fun Preview() {
    ForexTheme {
        OrdersScreen()
    }
}
