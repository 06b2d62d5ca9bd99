/*
 * Builds the content slot for the instrument overview screen: a composable that takes padding from
 * its caller and renders InstrumentOverviewScreenContainer. Each user action from the container
 * goes through a remembered callback. The callback updates InstrumentOverviewViewModel, logs an
 * analytics event through eventSender, sets one of the two MutableState flags, or forwards to a
 * navigation lambda passed in. The ui state is read through its State holder, so the content
 * follows its changes. The two flags are only written here and are left for the caller to observe.
 */
package com.brilaria.feature.self_trading.instrument_card.overview

import com.brilaria.core.domain.orders.model.CloseOrderParams
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewCalendarUpdatesAllEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewCalendarUpdatesCardEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewFundamentalTabEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewInfoTabEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewMainTabEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewNewsTabEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewPressBuyOrSellEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewSentimentalTabEvent
import com.brilaria.analytics.analytics.interactors.trading.events.InstrumentOverviewTechnicalAnalysisEvent
import com.brilaria.common.analytics.AnalyticsEventSender
import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.core.domain.discovery.model.DiscoveryNewsListItem
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetConfiguration
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeButtonType
import com.brilaria.feature.self_trading.instrument_card.overview.model.InstrumentOverviewTab
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewViewModel
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentViewModelUiState

/**
 * Returns a lambda instead of drawing directly, so the caller supplies the padding, and nothing is
 * composed until that lambda is invoked.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun InstrumentCardRouteContent(
    modifier: Modifier,
    vm: InstrumentOverviewViewModel,
    instrumentName: String,
    eventSender: AnalyticsEventSender,
    onOpenCalendarUpdates: (String) -> Unit,
    uiState: State<InstrumentViewModelUiState>,
    onOpenTechnicalAnalysisDetails: (String, DiscoveryNewsListItem.TradingCentralItem) -> Unit,
    onRequestOrder: (TradeButtonType) -> Unit,
    onOpenFullScreenChart: (String) -> Unit,
    onNavigateToNewsFeedFullScreen: (InstrumentWidgetConfiguration) -> Unit,
    showCalendarUpdatesBottomSheet: MutableState<Boolean>,
    openCloseConfirmation: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit {
    // fillMaxSize comes before padding, so the screen first takes the whole slot and its content
    // is then inset by the given padding values.
    return { paddingValues ->
        val screenModifier =
            modifier
                .fillMaxSize()
                .padding(paddingValues)
        // Reading uiState.value here, inside composition, makes this content recompose whenever
        // the state changes, and the chart snapshot getter comes from that same state value.
        InstrumentOverviewScreenContainer(
            modifier = screenModifier,
            uiState = uiState.value,
            instrumentName = instrumentName,
            getChartSnapshot = uiState.value.getGraphSnapshot,
            onOpenCalendarUpdatesItem =
                remember(vm, eventSender) {
                    { calendarEvent: TradingCentralEconomicEvent ->
                        vm.setSelectedCalendarEvent(calendarEvent)
                        eventSender.log(InstrumentOverviewCalendarUpdatesCardEvent())
                        // The selected event is stored on the view model before the flag is
                        // raised, so the bottom sheet that the flag shows can already find it.
                        showCalendarUpdatesBottomSheet.value = true
                    }
                },
            onOverviewTabChanged =
                remember(vm, eventSender) {
                    { tab: InstrumentOverviewTab ->
                        vm.setCurrentOverviewTab(tab)
                        // The view model is updated first, then exactly one analytics event is
                        // logged for each tab; for example, choosing NEWS stores the tab and then
                        // logs InstrumentOverviewNewsTabEvent.
                        when (tab) {
                            InstrumentOverviewTab.OVERVIEW ->
                                eventSender.log(InstrumentOverviewMainTabEvent())

                            InstrumentOverviewTab.INFO ->
                                eventSender.log(InstrumentOverviewInfoTabEvent())

                            InstrumentOverviewTab.SENTIMENTAL ->
                                eventSender.log(InstrumentOverviewSentimentalTabEvent())

                            InstrumentOverviewTab.FUNDAMENTAL ->
                                eventSender.log(InstrumentOverviewFundamentalTabEvent())

                            InstrumentOverviewTab.NEWS ->
                                eventSender.log(InstrumentOverviewNewsTabEvent())
                        }
                    }
                },
            onOpenCalendarUpdates =
                remember(eventSender, onOpenCalendarUpdates, uiState) {
                    {
                        eventSender.log(InstrumentOverviewCalendarUpdatesAllEvent())
                        // The instrument is read when the click happens, not when the callback is
                        // remembered, so it is current; with no instrument loaded, the callback
                        // receives an empty string.
                        val instrument = uiState.value.instrument
                        onOpenCalendarUpdates(instrument?.name.orEmpty())
                    }
                },
            onOpenTechnicalAnalysisDetails = onOpenTechnicalAnalysisDetails,
            logOnTechnicalAnalysis =
                remember(eventSender) {
                    {
                        // This callback only logs; opening the details goes through
                        // onOpenTechnicalAnalysisDetails, which is passed through unchanged.
                        eventSender.log(InstrumentOverviewTechnicalAnalysisEvent())
                    }
                },
            onRequestOrder =
                remember(eventSender, onRequestOrder) {
                    { item: TradeButtonType ->
                        eventSender.log(InstrumentOverviewPressBuyOrSellEvent())
                        // The buy or sell press is logged before delegating, so the event is
                        // recorded whatever the order flow does next.
                        onRequestOrder(item)
                    }
                },
            onCloseOrder = remember { { openCloseConfirmation.value = true } },
            onOpenFullScreenChart = onOpenFullScreenChart,
            onNavigateToNewsFeedFullScreen = onNavigateToNewsFeedFullScreen,
            isChartLoading = remember(vm) { { isLoading: Boolean -> vm.setIsGraphLoading(isLoading) } },
            onChartCaptured =
                remember(vm) {
                    { capture: ImageBitmap? ->
                        vm.onGraphBitmap(capture)
                        // The bitmap, which may be null, reaches the view model before
                        // onGraphSnapshotAction(false) is called, and that order between the two
                        // calls is kept.
                        vm.onGraphSnapshotAction(false)
                    }
                },
            onToggleActiveOrderSection = remember(vm) { { expand: Boolean -> vm.toggleActiveOrderSection(expand) } },
            onCloseOrderById = remember(vm) { { params: CloseOrderParams -> vm.openOrderClosureConfirmation(params) } },
        )
    }
}
