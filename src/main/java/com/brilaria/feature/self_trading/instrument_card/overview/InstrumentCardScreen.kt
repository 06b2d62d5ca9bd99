/*
 * Builds the instrument card: a route composable collects the view model's UI state and one-shot
 * actions, draws the app bar with share and follow buttons, and stacks dialogs and bottom sheets
 * over the content. The container keeps a scrollable tab row and a horizontal pager in step,
 * renders one page per entry of the state's tab list, and pins buy and sell buttons under the
 * pager. The overview page is a single scroll column holding active orders, a chart sized from the
 * screen height, widgets, calendar updates and technical analysis. User actions travel up as
 * callbacks to the route, which either flips local dialog flags or calls view-model methods. Some
 * dialogs follow flags kept locally with remember, while others follow flags in the UI state that
 * only the view model sets and clears.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.brilaria.feature.self_trading.instrument_card.overview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.common.analytics.composition_local.LocalAnalyticsEventSender
import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.core.domain.instruments.model.InstrumentTradability
import com.brilaria.core.domain.instruments.model.isAllowedToClose
import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.core.util.share_composable.ForexShareBottomSheet
import com.brilaria.core.util.share_composable.model.ShareType
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexAppBar
import com.brilaria.designsystem.component.ForexDialog
import com.brilaria.designsystem.component.tab.ForexScrollableTabRow
import com.brilaria.designsystem.component.tab.TabItem
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.instrument_card.fundamental.InstrumentFundamentalScreen
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.WidgetWebViewStateManager
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.rememberWidgetWebViewStateManager
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetConfiguration
import com.brilaria.feature.self_trading.instrument_card.news.InstrumentNewsScreen
import com.brilaria.feature.self_trading.instrument_card.overview.components.InstrumentShareCard
import com.brilaria.feature.self_trading.instrument_card.overview.components.InstrumentWidgetsList
import com.brilaria.feature.self_trading.instrument_card.overview.components.analysis.TechnicalAnalysisSection
import com.brilaria.feature.self_trading.instrument_card.overview.components.calendar_updates.CalendarUpdatesSection
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.InstrumentTradeButtons
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeButtonType
import com.brilaria.feature.self_trading.instrument_card.overview.model.InstrumentOverviewTab
import com.brilaria.feature.self_trading.instrument_card.overview.model.TradeButtonsData
import com.brilaria.feature.self_trading.instrument_card.sentimental.InstrumentSentimentalScreen
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewViewModel
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState
import com.brilaria.feature.self_trading.instrument_info.instrument_info.InstrumentInfoRoute
import com.brilaria.feature.self_trading.shared_data.components.calendar.CalendarUpdatesDetailsBottomSheet
import com.brilaria.feature.self_trading.shared_data.components.instruments.CloseAllOrdersConfirmationDialog
import com.brilaria.feature.self_trading.shared_data.components.instruments.ExpandableActiveOrderSection
import com.brilaria.feature.self_trading.trading_chart.screen.CompactTradingChartView
import kotlinx.coroutines.launch

/**
 * Stateful entry point that joins the view model to the stateless container below. Navigation
 * leaves through the callback parameters, and the route wires most content callbacks straight to
 * view-model methods. Of the parameters, only onToggleFollowInstrument is held back by a dialog,
 * and only when the instrument has active orders. The calendar "show all" action always passes an
 * empty string to onOpenCalendarUpdates.
 */
@Composable
fun InstrumentCardRoute(
    modifier: Modifier = Modifier,
    vm: InstrumentOverviewViewModel,
    instrumentName: String,
    onOpenOrderConfirmation: (TradeButtonType) -> Unit,
    onOpenCalendarUpdates: (String) -> Unit,
    onOpenTechnicalAnalysisDetails: (tcSymbol: String, news: DiscoveryNewsListItem.TradingCentralItem) -> Unit,
    onRequestOrder: (TradeButtonType) -> Unit,
    onOpenFullScreenChart: (String) -> Unit,
    onToggleFollowInstrument: () -> Unit,
    onNavigateToNewsFeedFullScreen: (InstrumentWidgetConfiguration) -> Unit,
    onBack: () -> Unit
) {
    // The delegate is read through .value everywhere instead of being unpacked once, so each read
    // tracks the latest state. Collection pauses while the lifecycle is below STARTED.
    val uiStateDelegate = vm.uiState.collectAsStateWithLifecycle()
    val eventSender: AnalyticsEventSender = LocalAnalyticsEventSender.current

    // Sends system back to the same onBack the app bar's navigate icon uses, so both exits behave
    // the same.
    BackHandler(onBack = onBack)

    // Keyed on the view model, so collection starts once and restarts only for a new instance.
    // OpenOrderConfirmation is the only action handled here, and every other action type is
    // dropped.
    LaunchedEffect(vm) {
        vm.uiActions.collect { action ->
            when (action) {
                is InstrumentOverviewViewModel.UiAction.OpenOrderConfirmation ->
                    onOpenOrderConfirmation(action.tradeType)

                else -> {}
            }
        }
    }

    // Both flags use remember, not rememberSaveable, so an open error or unfollow dialog is lost
    // when the activity is recreated.
    val openErrorDialog: MutableState<UiText?> = remember { mutableStateOf(null) }
    val openUnsubscribeWarningDialog: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Keyed on the message itself, so the effect reruns only when the value changes. A non-null
    // message is cleared in the view model and copied into local state, and the dialog is then
    // shown from that local copy.
    LaunchedEffect(uiStateDelegate.value.errorMessage) {
        uiStateDelegate.value.errorMessage?.let {
            vm.clearErrorMessage()
            openErrorDialog.value = uiStateDelegate.value.errorMessage
        }
    }

    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val calendarUpdatesBottomSheetState: SheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
    // The local flag alone does not open the sheet. It also needs a selected event in the UI
    // state, as checked below.
    val showCalendarUpdatesBottomSheet: MutableState<Boolean> =
        remember { mutableStateOf(false) }
    val selectedCalendarEvent: TradingCentralEconomicEvent? =
        uiStateDelegate.value.calendarState.selectedCalendarEvent

    // Drives the "close all orders" confirmation. It is set by the active-orders section and
    // cleared by either dialog button.
    val openCloseConfirmation = remember { mutableStateOf(false) }
    val shareBottomSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // The Scaffold padding goes to the container's modifier, so the pager and trade buttons start
    // below the app bar.
    Scaffold(
        topBar = {
            ForexAppBar(
                title = uiStateDelegate.value.tcConfig.instrumentName?.let {
                    // Falls back to an empty title while tcConfig has no instrument name.
                    UiText.DynamicString(
                        value = it
                    )
                } ?: UiText.DynamicString(value = ""),
                actions = {
                    IconButton(
                        onClick = {
                            vm.setShowShareBottomSheet(true)
                        }
                    ) {
                        Icon(imageVector = Icons.Default.Share, contentDescription = null)
                    }
                    IconButton(
                        onClick = {
                            // Unfollowing an instrument with active orders needs confirmation first
                            if (uiStateDelegate.value.hasActiveOrders) {
                                // Follow is not toggled yet here; the warning dialog's confirm
                                // button calls onToggleFollowInstrument.
                                openUnsubscribeWarningDialog.value = true
                            } else {
                                // With no active orders, the star toggles follow at once, without
                                // a dialog.
                                onToggleFollowInstrument()
                            }
                        }
                    ) {
                        Icon(imageVector = Icons.Default.Star, contentDescription = null)
                    }
                },
                onNavigateClicked = onBack
            )
        },
        containerColor = ForexTheme.colors.primaryBackground
    ) { padding ->
        InstrumentOverviewScreenContainer(
            modifier = modifier.padding(padding),
            uiState = uiStateDelegate.value,
            instrumentName = instrumentName,
            getChartSnapshot = uiStateDelegate.value.getGraphSnapshot,
            onOpenCalendarUpdatesItem = { event ->
                showCalendarUpdatesBottomSheet.value = true
                vm.setSelectedCalendarEvent(event)
            },
            onOverviewTabChanged = {},
            onOpenCalendarUpdates = {
                onOpenCalendarUpdates("")
            },
            onOpenTechnicalAnalysisDetails = { tcSymbol, news ->
                onOpenTechnicalAnalysisDetails(tcSymbol, news)
            },
            logOnTechnicalAnalysis = {},
            onRequestOrder = onRequestOrder,
            onOpenFullScreenChart = onOpenFullScreenChart,
            onNavigateToNewsFeedFullScreen = onNavigateToNewsFeedFullScreen,
            onCloseOrder = {
                openCloseConfirmation.value = true
            },
            isChartLoading = {
                vm.setIsGraphLoading(it)
            },
            onChartCaptured = { bitmap ->
                vm.onGraphBitmap(bitmap)
            },
            onToggleActiveOrderSection = {
                vm.toggleActiveOrderSection(
                    expand = it
                )
            },
            onCloseOrderById = {
                vm.openOrderClosureConfirmation(it)
            }
        )
    }

    // Shown while the local copy holds a message. Confirm and dismiss both clear only that copy,
    // because the view model's message was already cleared when it was copied.
    openErrorDialog.value?.let {
        ForexDialog(
            title = stringResource("general_error_message_default").asUiText,
            message = it,
            confirmText = stringResource("general_close").asUiText,
            onConfirm = { openErrorDialog.value = null },
            onDismiss = { openErrorDialog.value = null }
        )
    }

    // Warning before unfollowing an instrument that still has orders
    if (openUnsubscribeWarningDialog.value) {
        // Confirming removes the instrument first and then hides the dialog. Cancel only hides it,
        // and the follow state stays as it was.
        ForexDialog(
            title = stringResource("instruments_contains_orders_title").asUiText,
            message = stringResource("instruments_contains_orders_description").asUiText,
            dismissText = stringResource("general_cancel").asUiText,
            confirmText = stringResource("instruments_contains_orders_close_remove").asUiText,
            onConfirm = {
                onToggleFollowInstrument()
                openUnsubscribeWarningDialog.value = false
            },
            onDismiss = { openUnsubscribeWarningDialog.value = false }
        )
    }

    // Needs both the local flag and a selected event. Dismiss clears both, so a later tap starts
    // from a clean selection.
    if (showCalendarUpdatesBottomSheet.value && selectedCalendarEvent != null) {
        CalendarUpdatesDetailsBottomSheet(
            item = selectedCalendarEvent,
            modalSheetState = calendarUpdatesBottomSheetState,
            onDismiss = {
                showCalendarUpdatesBottomSheet.value = false
                vm.setSelectedCalendarEvent(null)
            }
        )
    }

    // The count falls back to 0 when orderStatus is null. Confirm calls closeOrders and hides the
    // dialog at once, without waiting for a result.
    if (openCloseConfirmation.value) {
        CloseAllOrdersConfirmationDialog(
            count = uiStateDelegate.value.orderStatus?.ordersCount ?: 0,
            onConfirm = {
                vm.closeOrders()
                openCloseConfirmation.value = false
            },
            onDismiss = {
                openCloseConfirmation.value = false
            }
        )
    }

    // Confirmation for closing a single order
    if (uiStateDelegate.value.openOrderCloseConfirmation) {
        // Unlike the close-all dialog, this one is driven by a flag in the UI state.
        // onCloseOrderById hands the chosen order to openOrderClosureConfirmation beforehand, and
        // this step passes no order of its own. Both buttons call closeOrderClosureConfirmation,
        // so the flag is always cleared through the view model.
        CloseAllOrdersConfirmationDialog(
            count = 1,
            onConfirm = {
                vm.closeOrderById()
                vm.closeOrderClosureConfirmation()
            },
            onDismiss = {
                vm.closeOrderClosureConfirmation()
            }
        )
    }

    // Visibility lives in the UI state: the share button sets it to true and onHide sets it to
    // false. The share card is drawn from the current share data, leverageShort (or an empty
    // string) and the last chart snapshot.
    if (uiStateDelegate.value.showShareBottomSheet) {
        ForexShareBottomSheet(
            sheetState = shareBottomSheetState,
            shareSheetTitle = stringResource("instruments_share_insights").asUiText,
            fileProviderAuthority = uiStateDelegate.value.fileProviderAuthority,
            shareType = ShareType.INSTRUMENT,
            image = { modifier ->
                val leverageShort =
                    uiStateDelegate.value.instrument?.leverageShort ?: ""
                InstrumentShareCard(
                    modifier = modifier,
                    instrumentShareData = uiStateDelegate.value.instrumentShareData,
                    leverage = leverageShort,
                    capturedBitmap = uiStateDelegate.value.graphSnapshot
                )
            },
            onHide = { vm.setShowShareBottomSheet(false) }
        )
    }
}

/**
 * Stateless layout: a tab row, a pager of tab pages and the trade buttons. All events go out
 * through callbacks.
 */
@Composable
internal fun InstrumentOverviewScreenContainer(
    modifier: Modifier = Modifier,
    uiState: InstrumentViewModelUiState,
    instrumentName: String,
    getChartSnapshot: Boolean,
    onOpenCalendarUpdatesItem: (event: TradingCentralEconomicEvent) -> Unit,
    onOverviewTabChanged: (tab: InstrumentOverviewTab) -> Unit,
    onOpenCalendarUpdates: () -> Unit,
    onOpenTechnicalAnalysisDetails: (tcSymbol: String, news: DiscoveryNewsListItem.TradingCentralItem) -> Unit,
    logOnTechnicalAnalysis: () -> Unit,
    onRequestOrder: (TradeButtonType) -> Unit,
    onOpenFullScreenChart: (String) -> Unit,
    onNavigateToNewsFeedFullScreen: (InstrumentWidgetConfiguration) -> Unit,
    onCloseOrder: () -> Unit,
    isChartLoading: (Boolean) -> Unit,
    onChartCaptured: (ImageBitmap?) -> Unit,
    onToggleActiveOrderSection: (Boolean) -> Unit,
    onCloseOrderById: (closeOrderParams: CloseOrderParams) -> Unit
) {
    // Created here and not inside the overview page, so its scroll position survives the page
    // leaving composition when the user swipes away.
    val scrollState = rememberScrollState()
    // pageCount is a lambda that reads uiState.tabs.size, so the pager follows changes in the tab
    // list. The start page is OVERVIEW's enum ordinal, which is its list index only when tabs
    // keeps the enum's order.
    val pagerState =
        rememberPagerState(initialPage = InstrumentOverviewTab.OVERVIEW.ordinal, pageCount = {
            uiState.tabs.size
        })
    // One manager is shared by the overview, sentimental, fundamental and news pages, so their
    // WebView widgets share state across pages.
    val webViewStateManager = rememberWidgetWebViewStateManager()
    // Tab clicks are plain callbacks, so the suspending page animation needs a composition-bound
    // scope.
    val coroutineScope = rememberCoroutineScope()

    // Reports every settled page change, including the first page. The index is mapped through
    // InstrumentOverviewTab.entries, while the pager renders uiState.tabs[index]; the two agree
    // when tabs lists all entries in declaration order.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { index ->
            onOverviewTabChanged(InstrumentOverviewTab.entries[index])
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The selected tab is read from pager.currentPage, so swipes and taps stay in sync. A tap
        // only animates the pager, and the pager's new page then moves the highlight.
        ForexScrollableTabRow(
            modifier = Modifier.Companion.fillMaxWidth(),
            tabs = uiState.tabs.map {
                TabItem(text = it.getText().asUiText)
            },
            selectedTab = pagerState.currentPage,
            onTabChanged = { index ->
                coroutineScope.launch {
                    pagerState.animateScrollToPage(
                        index
                    )
                }
            }
        )
        // weight(1f) gives the pager whatever height the tab row and trade buttons leave, which
        // keeps the buttons pinned at the bottom.
        HorizontalPager(
            modifier = Modifier.Companion.weight(1f),
            state = pagerState
        ) { index: Int ->
            when (uiState.tabs[index]) {
                InstrumentOverviewTab.OVERVIEW -> {
                    // The overview page receives the hoisted scroll state and the shared WebView
                    // manager.
                    InstrumentCardScreen(
                        scrollState = scrollState,
                        webViewStateManager = webViewStateManager,
                        uiState = uiState,
                        onOpenCalendarUpdatesItem = onOpenCalendarUpdatesItem,
                        onShowAllUpdates = onOpenCalendarUpdates,
                        onOpenTechnicalAnalysisDetails = onOpenTechnicalAnalysisDetails,
                        logOnTechnicalAnalysis = logOnTechnicalAnalysis,
                        onOpenFullScreenChart = onOpenFullScreenChart,
                        onCloseOrders = onCloseOrder,
                        isChartLoading = isChartLoading,
                        onChartCaptured = onChartCaptured,
                        onToggleActiveOrderSection = onToggleActiveOrderSection,
                        onCloseOrderById = onCloseOrderById,
                        getChartSnapshot = getChartSnapshot
                    )
                }

                InstrumentOverviewTab.INFO -> {
                    // The info page gets a new scroll state inside the page, so its scroll
                    // position is not kept once the page leaves composition. isEmbedded is set so
                    // the route renders as a tab.
                    InstrumentInfoRoute(
                        modifier = Modifier.Companion
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        instrumentName = instrumentName,
                        isEmbedded = true
                    )
                }

                InstrumentOverviewTab.SENTIMENTAL -> {
                    // The sentimental, fundamental and news pages all read the same tcConfig and
                    // differ only in their widget list.
                    InstrumentSentimentalScreen(
                        config = uiState.tcConfig,
                        widgets = uiState.sentimentalInstrumentWidget,
                        webViewStateManager = webViewStateManager
                    )
                }

                InstrumentOverviewTab.FUNDAMENTAL -> {
                    InstrumentFundamentalScreen(
                        config = uiState.tcConfig,
                        widgets = uiState.fundamentalInstrumentWidget,
                        webViewStateManager = webViewStateManager
                    )
                }

                InstrumentOverviewTab.NEWS -> {
                    // The full-screen news callback always forwards this card's tcConfig.
                    InstrumentNewsScreen(
                        config = uiState.tcConfig,
                        widgets = uiState.newsInstrumentWidget,
                        webViewStateManager = webViewStateManager,
                        onNavigateToNewsFeedFullScreen = {
                            onNavigateToNewsFeedFullScreen(uiState.tcConfig)
                        }
                    )
                }
            }
        }

        // Copied into locals so the null checks below can smart-cast them.
        val tradeButtonsData: TradeButtonsData? = uiState.tradeButtonsDisplayData
        val tradability: InstrumentTradability? = uiState.instrumentTradability

        // Buttons appear only when trade data, tradability and the instrument are all non-null;
        // otherwise the area is left out and the pager takes the freed height.
        if (tradeButtonsData != null && tradability != null) {
            if (uiState.instrument != null) {
                // A price of zero or below shows "-", so a price of 0.0 gives "-". A positive
                // price is formatted by Numbers.formatPrice with the instrument's priceScale.
                val buyPriceText: String =
                    if (tradeButtonsData.buyPrice <= 0) "-" else
                        Numbers.formatPrice(
                            price = tradeButtonsData.buyPrice,
                            scale = uiState.instrument.priceScale
                        )

                // Same rule as the buy side, applied on its own, so one side can show "-" while
                // the other shows a price.
                val sellPriceText: String =
                    if (tradeButtonsData.sellPrice <= 0) "-" else
                        Numbers.formatPrice(
                            price = tradeButtonsData.sellPrice,
                            scale = uiState.instrument.priceScale
                        )

                // Passes tradability and requestOrderResult through, and reports the tapped side
                // through onRequestOrder.
                InstrumentTradeButtons(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    buyValue = UiText.DynamicString(buyPriceText),
                    sellValue = UiText.DynamicString(sellPriceText),
                    requestOrderResult = uiState.requestOrderResult,
                    tradability = tradability,
                    onTradeClick = onRequestOrder
                )
            }
        }
    }
}

/**
 * Overview page content: everything sits in one column scrolled by the hoisted scrollState.
 */
@Composable
internal fun InstrumentCardScreen(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    webViewStateManager: WidgetWebViewStateManager,
    uiState: InstrumentViewModelUiState,
    getChartSnapshot: Boolean,
    onOpenCalendarUpdatesItem: (event: TradingCentralEconomicEvent) -> Unit,
    onShowAllUpdates: () -> Unit,
    onOpenTechnicalAnalysisDetails: (
        tcSymbol: String,
        news: DiscoveryNewsListItem.TradingCentralItem
    ) -> Unit,
    logOnTechnicalAnalysis: () -> Unit,
    onOpenFullScreenChart: (String) -> Unit,
    onCloseOrders: () -> Unit,
    isChartLoading: (Boolean) -> Unit,
    onChartCaptured: (ImageBitmap?) -> Unit,
    onToggleActiveOrderSection: (Boolean) -> Unit,
    onCloseOrderById: (closeOrderParams: CloseOrderParams) -> Unit
) {
    // Read through LocalConfiguration so the remembered height is recomputed when the
    // configuration changes, for example on rotation.
    val config = LocalConfiguration.current
    // Chart takes 52% of the screen height, truncated to whole dp
    val fixedHeight: Dp =
        remember(config) {
            (config.screenHeightDp * 0.52).toInt().dp
        }

    // verticalScroll gives children unbounded height, so a child that must fill space needs an
    // explicit height, as the chart gets below.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Animates in and out with hasActiveOrders. The content is further gated on orderStatus,
        // so a visible section with a null status draws nothing.
        AnimatedVisibility(
            visible = uiState.hasActiveOrders,
            content = {
                uiState.orderStatus?.let { orderStatus ->
                    val instrumentTradability = uiState.instrumentTradability
                    // Arguments are positional, so their order must match the section's parameter
                    // list. Closing is allowed only when tradability is known and isAllowedToClose
                    // returns true.
                    ExpandableActiveOrderSection(
                        false,
                        orderStatus,
                        uiState.orderList,
                        uiState.isCloseOrderLoading,
                        instrumentTradability != null && instrumentTradability.isAllowedToClose(),
                        uiState.priceInLots,
                        onCloseOrderById,
                        onCloseOrders,
                        onToggleActiveOrderSection,
                        uiState.isActiveOrderSectionExpanded
                    )
                }
            }
        )
        // Uses the fixed height from above. For an 800 dp tall screen, 800 × 0.52 = 416 dp; for a
        // 731 dp screen, 380.12 is truncated to 380 dp. The chart reports loading changes and
        // captured bitmaps upward and receives getChartSnapshot from the route's state.
        CompactTradingChartView(
            modifier = Modifier
                .height(fixedHeight),
            instrumentName = uiState.instrument?.name,
            isChartLoading = isChartLoading,
            onFullScreenOpen = onOpenFullScreenChart,
            onChartCaptured = onChartCaptured,
            getChartSnapshot = getChartSnapshot
        )
        // Draws the overview widget list through the shared WebView manager.
        InstrumentWidgetsList(
            config = uiState.tcConfig,
            widgets = uiState.overviewInstrumentWidget,
            webViewStateManager = webViewStateManager
        )
        // onShowAll is passed as null, not as an empty lambda, when canShowAllCalendarEvents is
        // false.
        CalendarUpdatesSection(
            list = uiState.calendarState.collapsedCalendarList,
            isLoading = uiState.calendarState.isCalendarUpdatesLoading,
            onItemClicked = onOpenCalendarUpdatesItem,
            onShowAll = if (uiState.calendarState.canShowAllCalendarEvents) onShowAllUpdates else null
        )
        // Every click is logged first, even for items that open nothing. Details open only for a
        // TradingCentralItem on an instrument with a tcTechViewsSymbol; otherwise the click is
        // only logged. The route passes an empty lambda for logOnTechnicalAnalysis.
        TechnicalAnalysisSection(
            list = uiState.tcState.technicalAnalysisItems,
            isLoading = uiState.tcState.isTechnicalAnalysisLoading,
            onItemClicked = { news ->
                logOnTechnicalAnalysis()
                if (news is DiscoveryNewsListItem.TradingCentralItem) {
                    uiState.instrument?.tcTechViewsSymbol?.let {
                        onOpenTechnicalAnalysisDetails(
                            it,
                            news
                        )
                    }
                }
            }
        )
    }
}

/**
 * Renders the overview page with a default-constructed UI state, a new scroll state and no-op
 * callbacks.
 */
@Preview
@Composable
private fun InstrumentCardScreenPreview() {
    ForexTheme {
        InstrumentCardScreen(
            scrollState = rememberScrollState(),
            webViewStateManager = rememberWidgetWebViewStateManager(),
            uiState = InstrumentViewModelUiState(),
            getChartSnapshot = false,
            onOpenCalendarUpdatesItem = {},
            onShowAllUpdates = {},
            onOpenTechnicalAnalysisDetails = { _, _ -> },
            logOnTechnicalAnalysis = {},
            onOpenFullScreenChart = {},
            onCloseOrders = {},
            isChartLoading = {},
            onChartCaptured = {},
            onToggleActiveOrderSection = {},
            onCloseOrderById = {}
        )
    }
}

/**
 * Renders the full container with a default UI state. The "EURUSD" name reaches only the info
 * page.
 */
@Preview
@Composable
private fun InstrumentCardContainerPreview() {
    ForexTheme {
        InstrumentOverviewScreenContainer(
            uiState = InstrumentViewModelUiState(),
            instrumentName = "EURUSD",
            getChartSnapshot = false,
            onOpenCalendarUpdatesItem = {},
            onOverviewTabChanged = {},
            onOpenCalendarUpdates = {},
            onOpenTechnicalAnalysisDetails = { _, _ -> },
            logOnTechnicalAnalysis = {},
            onRequestOrder = {},
            onOpenFullScreenChart = {},
            onNavigateToNewsFeedFullScreen = {},
            onCloseOrder = {},
            isChartLoading = {},
            onChartCaptured = {},
            onToggleActiveOrderSection = {},
            onCloseOrderById = {}
        )
    }
}
