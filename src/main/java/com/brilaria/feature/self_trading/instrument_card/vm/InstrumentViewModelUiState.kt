/*
 * Immutable UI state for an instrument card screen, holding the instrument, its orders and
 * close-order flow, trade button prices, funds, one-click settings, the widgets to show, sharing
 * data and the states of the order-settings, technical-analysis and calendar sub-components.
 * Updates come from copying the data class with changed fields. The tab list is computed in the
 * body from `instrument` each time an instance is built, so every copy recomputes it. The widget
 * sets, confirmation values and flags below are getters, so they are re-derived from the current
 * fields on each read.
 */
package com.brilaria.feature.self_trading.instrument_card.vm

import androidx.compose.ui.graphics.ImageBitmap
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentShareData
import com.brilaria.core.domain.instruments.model.InstrumentTradability
import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.orders.model.OrderStatus
import com.brilaria.core.domain.technical_analysis.model.TechnicalAnalysisUiState
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.designsystem.UiText
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetConfiguration
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetScreenType
import com.brilaria.feature.self_trading.instrument_card.instrument_widgets.model.InstrumentWidgetWebViewType
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeButtonType
import com.brilaria.feature.self_trading.instrument_card.overview.model.InstrumentOverviewTab
import com.brilaria.feature.self_trading.instrument_card.overview.model.RequestOrderResult
import com.brilaria.feature.self_trading.instrument_card.overview.model.TradeButtonsData
import com.brilaria.feature.self_trading.instrument_card.overview.model.isLoading
import com.brilaria.feature.self_trading.instrument_card.vm.component.CalendarNewsComponent
import com.brilaria.feature.self_trading.instrument_card.vm.component.OrderSettingsComponent

/**
 * The defaults describe a screen with no instrument loaded: no orders, SELL selected, the OVERVIEW
 * tab open, and every InstrumentWidgetWebViewType entry presented.
 */
data class InstrumentViewModelUiState(
    val instrument: Instrument? = null,
    val orderList: List<OrderStatus> = listOf(),
    val orderStatus: OrderStatus? = null,
    val isCloseOrderLoading: Boolean = false,
    val openOrderCloseConfirmation: Boolean = false,
    val currentSelectedOrder: CloseOrderParams? = null,

    val tradeButtonsDisplayData: TradeButtonsData? = null,
    val currentTradeButtonsDisplayData: TradeButtonsData? = null,
    val currentTradeType: TradeButtonType = TradeButtonType.SELL,
    val instrumentTradability: InstrumentTradability? = null,
    val currentOverviewTab: InstrumentOverviewTab = InstrumentOverviewTab.OVERVIEW,
    val isActiveOrderSectionExpanded: Boolean = false,
    val isConfirmButtonEnabled: Boolean = true,
    val isInitialTabOpened: Boolean = true,
    val isCurrentTabVisibleOnScreen: Boolean = false,
    val isUnknownInstrument: Boolean = false,

    val availableFundsAmount: String = "",
    val investmentAmount: UiText = UiText.Empty,
    val hasEnoughFunds: Boolean = false,
    val errorMessage: UiText? = null,

    val isOneClickEnabled: Boolean = false,
    val orderAmount: Double = 0.0,
    val orderAmountString: String = "",

    val requestOrderResult: RequestOrderResult? = null,
    val currentAccountId: String = "",

    val priceInLots: Boolean = false,
    val showOneTapTradingBottomSheet: Boolean = false,
    val tcConfig: InstrumentWidgetConfiguration = InstrumentWidgetConfiguration.empty,
    val presentedInstrumentWidgets: Set<InstrumentWidgetWebViewType> =
        InstrumentWidgetWebViewType.entries.toSet(),

    val orderSettingsState: OrderSettingsComponent.UiState = OrderSettingsComponent.UiState(),
    val tcState: TechnicalAnalysisUiState = TechnicalAnalysisUiState(),

    val calendarState: CalendarNewsComponent.CalendarUiState = CalendarNewsComponent.CalendarUiState(),

    val fileProviderAuthority: String = "",
    val instrumentShareData: InstrumentShareData? = null,
    val graphSnapshot: ImageBitmap? = null,
    val getGraphSnapshot: Boolean = false,
    val showShareBottomSheet: Boolean = false,
    val isGraphLoading: Boolean = false,
    val isDepositLoading: Boolean = false,
){
    // Properties that depend on instrument
    val tabs: List<InstrumentOverviewTab> = buildList {
            add(InstrumentOverviewTab.OVERVIEW)
            add(InstrumentOverviewTab.INFO)
            add(InstrumentOverviewTab.SENTIMENTAL)
            // FUNDAMENTAL is added only when the instrument is non-null and a stock. A null or
            // non-stock instrument gets four tabs (OVERVIEW, INFO, SENTIMENTAL, NEWS), while a
            // stock gets five, with FUNDAMENTAL placed before NEWS.
            if (instrument?.isStock == true)
                add(InstrumentOverviewTab.FUNDAMENTAL)
            add(InstrumentOverviewTab.NEWS)
        }

    // The stock-only check compares two booleans. For a stock, TARGET_PRICE passes because true ==
    // true, and any other OVERVIEW widget fails because false == true. With a null instrument the
    // three listed types are dropped and the other OVERVIEW widgets are kept.
    val overviewInstrumentWidget: Set<InstrumentWidgetWebViewType>
        get() = presentedInstrumentWidgets.filter { widget ->
            widget.screenType == InstrumentWidgetScreenType.OVERVIEW &&
            // stock-only widgets are shown for stocks only, the rest for non-stocks only
            ((widget == InstrumentWidgetWebViewType.ANALYST_CONSENSUS_RATING
                    || widget == InstrumentWidgetWebViewType.TARGET_PRICE
                    || widget == InstrumentWidgetWebViewType.EARNINGS_CALENDAR)
                    == (instrument?.isStock == true)
                    )
        }.toSet()
    
    // Filtering turns the set into a list and toSet rebuilds it, which keeps the iteration order
    // of presentedInstrumentWidgets. That order decides how the widgets are ordered on this tab.
    val sentimentalInstrumentWidget: Set<InstrumentWidgetWebViewType>
        get() = presentedInstrumentWidgets.filter { widget ->
            widget.screenType == InstrumentWidgetScreenType.SENTIMENTAL
        }.toSet()

    // These widgets are filtered only by screen type, with no stock check here. The FUNDAMENTAL
    // tab itself appears only for stocks.
    val fundamentalInstrumentWidget: Set<InstrumentWidgetWebViewType>
        get() = presentedInstrumentWidgets.filter { widget ->
            widget.screenType == InstrumentWidgetScreenType.FUNDAMENTAL
        }.toSet()

    // A new set is built on every access, so callers that compare results get equal but distinct
    // instances.
    val newsInstrumentWidget: Set<InstrumentWidgetWebViewType>
        get() = presentedInstrumentWidgets.filter { widget ->
            widget.screenType == InstrumentWidgetScreenType.NEWS
        }.toSet()

    // Computed properties
    val hasActiveOrders: Boolean
        get() = orderStatus != null && orderStatus.ordersCount > 0

    // This reads tradeButtonsDisplayData, not currentTradeButtonsDisplayData, and is null until
    // that data arrives.
    val confirmationBid: Double?
        get() {
            val currentData = tradeButtonsDisplayData ?: return null
            // A buy-type selection takes the buy price and any other type takes the sell price.
            // With the default SELL this is sellPrice.
            return if (currentTradeType.isBuy) currentData.buyPrice else currentData.sellPrice
        }
    
    // This is false only while the isLoading extension reports the order request as in progress.
    val isConfirmationEnabled: Boolean
        get() = !requestOrderResult.isLoading

    // It uses the same price choice as confirmationBid, formatted with the scale carried by the
    // button data.
    val formattedCurrentPrice: String?
        get() {
            // With no button data yet it returns null instead of a formatted zero.
            val currentData = tradeButtonsDisplayData ?: return null
            return if (currentTradeType.isBuy) {
                Numbers.formatPrice(currentData.buyPrice, currentData.scale)
            } else {
                Numbers.formatPrice(currentData.sellPrice, currentData.scale)
            }
        }
    
    // Should show unsubscribe confirmation
    val canShowUnsubscribeConfirmation: Boolean
        get() = instrument?.subscribed == true && hasActiveOrders
}
