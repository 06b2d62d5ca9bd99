/*
 * Drives the instrument card screen. It observes one instrument by name, along with its live
 * ticks, account equity and chart orders, and folds them all into a single
 * InstrumentViewModelUiState that the UI reads. One-shot navigation events go out through a
 * separate shared flow. The instrument, read back from that state, feeds the tick stream, the
 * parsed order amount and the margin figure, and the margin decides hasEnoughFunds. User input
 * flows the other way: amount text and plus/minus steps update each other, order conditions are
 * delegated to OrderSettingsComponent, and confirmOrder builds a RequestOrderData from the latest
 * tick, amount, direction and configured conditions. Outcomes of orders, deposits and
 * subscriptions are handed to action and handler objects that receive this view model.
 */
package com.brilaria.feature.self_trading.instrument_card.vm

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilaria.analytics.analytics.interactors.trading.TradingAnalyticsInteractor
import com.brilaria.common.fold
import com.brilaria.common.di.FileAuthority
import com.brilaria.core.domain.account.usecase.GetTraderroomActionUrlUseCase
import com.brilaria.core.domain.account_overview.usecase.GetAccountNameUseCase
import com.brilaria.core.domain.account_overview.usecase.GetIsDemoAccountUseCase
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.domain.balance.model.DepositWithdrawParams
import com.brilaria.core.domain.balance.usecase.ObserveAccountBalanceEquityUseCase
import com.brilaria.core.domain.calendar.model.TradingCentralEconomicEvent
import com.brilaria.core.domain.chart.storage.SettingsLocalStorage
import com.brilaria.core.domain.chart.usecase.ObserveInstrumentChartOrdersUseCase
import com.brilaria.core.domain.instruments.mapper.InstrumentMapper
import com.brilaria.core.domain.instruments.model.InstrumentUnsubscribeData
import com.brilaria.core.domain.instruments.model.RequestOrderData
import com.brilaria.core.domain.instruments.usecase.CloseOrdersByInstrumentUseCase
import com.brilaria.core.domain.instruments.usecase.GetTradingCentralTokenUseCase
import com.brilaria.core.domain.instruments.usecase.ObserveInstrumentDataUseCase
import com.brilaria.core.domain.instruments.usecase.RequestOrderUseCase
import com.brilaria.core.domain.instruments.usecase.SubscribeToInstrumentUseCase
import com.brilaria.core.domain.instruments.usecase.UnsubscribeToInstrumentUseCase
import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.core.domain.orders.usecase.CloseOrderUseCase
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.technical_analysis.repository.TechnicalAnalysisComponent
import com.brilaria.core.domain.ticker.usecase.ObserveTicksUseCase
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.instruments.model.PlacedOrder
import com.brilaria.core.domain.utils.Calc
import com.brilaria.feature.self_trading.instrument_card.overview.components.trade.TradeButtonType
import com.brilaria.feature.self_trading.instrument_card.overview.model.InstrumentFormattedData
import com.brilaria.feature.self_trading.instrument_card.overview.model.InstrumentOverviewTab
import com.brilaria.feature.self_trading.instrument_card.overview.model.OrderCondition
import com.brilaria.feature.self_trading.instrument_card.overview.model.RequestOrderResult
import com.brilaria.feature.self_trading.instrument_card.overview.model.TradeButtonsData
import com.brilaria.feature.self_trading.instrument_card.overview.model.isLoading
import com.brilaria.feature.self_trading.instrument_card.vm.component.CalendarNewsComponent
import com.brilaria.feature.self_trading.instrument_card.vm.component.OrderSettingsComponent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.JvmInline

/**
 * Assisted injection: instrumentName and tradeType come from the caller through Factory, and every
 * other dependency comes from Hilt.
 */
@HiltViewModel(assistedFactory = InstrumentOverviewViewModel.Factory::class)
class InstrumentOverviewViewModel @AssistedInject constructor(
    observeInstrumentChartOrdersUseCase: ObserveInstrumentChartOrdersUseCase,
    observeTicksUseCase: ObserveTicksUseCase,
    observeAccountBalanceEquityUseCase: ObserveAccountBalanceEquityUseCase,

    private val getTradingCentralTokenUseCase: GetTradingCentralTokenUseCase,
    private val observeInstrumentDataUseCase: ObserveInstrumentDataUseCase,
    private val closeOrdersByInstrumentUseCase: CloseOrdersByInstrumentUseCase,
    private val getAccountNameUseCase: GetAccountNameUseCase,

    private val getIsDemoAccountUseCase: GetIsDemoAccountUseCase,
    private val getDepositUrlUseCase: GetTraderroomActionUrlUseCase,

    private val requestOrderUseCase: RequestOrderUseCase,
    private val subscribeToInstrumentUseCase: SubscribeToInstrumentUseCase,
    private val unsubscribeToInstrumentUseCase: UnsubscribeToInstrumentUseCase,

    private val instrumentMapper: InstrumentMapper,
    private val tradeFormatter: TradeFormatter,
    private val instrumentOperationsHelper: InstrumentOperationsHelper,
    internal val instrumentOverviewHelper: InstrumentOverviewHelper,
    internal val settingsWrapper: Settings,
    private val settingsLocalStorage: SettingsLocalStorage,

    private val calendarNewsComponent: CalendarNewsComponent,
    private val tcComponent: TechnicalAnalysisComponent,
    private val orderSettingsComponent: OrderSettingsComponent,

    private val tradingAnalyticsInteractor: TradingAnalyticsInteractor,

    private val closeOrderUseCase: CloseOrderUseCase,

    @FileAuthority
    fileProviderAuthority: String,

    @Assisted instrumentName: String,
    @Assisted tradeType: TradeButtonType?
) : ViewModel() {
    // When tradeType is left as null, init skips setTradeDirectionType, so the direction stays at
    // its SELL default.
    @AssistedFactory
    interface Factory {
        fun create(
            instrumentName: String,
            tradeType: TradeButtonType? = null
        ): InstrumentOverviewViewModel
    }

    // Single source of screen state. Every flow below writes into it with update, which copies
    // only its own fields, so concurrent writers do not wipe each other's fields. priceInLots is
    // read from settings once, at construction.
    internal val _uiState = MutableStateFlow(
        InstrumentViewModelUiState(
            priceInLots = settingsWrapper.useLotAmount,
            fileProviderAuthority = fileProviderAuthority
        )
    )
    val uiState = _uiState.asStateFlow()

    // Created with no replay and no buffer, so emit suspends until the current collectors take the
    // event. An event emitted while nothing collects is dropped, not queued.
    internal val _uiActions = MutableSharedFlow<UiAction>()
    val uiActions = _uiActions.asSharedFlow()

    // Read back from the UI state, so the components and flows below see exactly the instrument
    // the UI shows. The filter skips states from before setInstrument delivers data, so after the
    // initial null only loaded instruments appear. Lazily starts the upstream on the first
    // collector, which init provides.
    internal val instrument = _uiState.filter {
        it.instrument != null
    }.map {
        it.instrument
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        null
    )

    // transformLatest cancels the tick subscription for the previous instrument value and
    // resubscribes by name on each new value. Replay of 1 lets tick.first() in
    // configureInitialCondition and requestOrder return the last tick at once once one has
    // arrived.
    private val tick = instrument.filterNotNull().transformLatest { instrument ->
        emitAll(observeTicksUseCase(name = instrument.name))
    }.shareIn(viewModelScope, SharingStarted.Lazily, 1)


    // Set by setTradeDirectionType. It is also handed to OrderSettingsComponent, and it feeds the
    // margin calculation.
    private val tradeDirectionType = MutableStateFlow(TradeButtonType.SELL)

    // A missing or failed equity value counts as 0.0. Started eagerly, so the formatted text stays
    // current even before anything reads this flow.
    internal val availableFundsAmount = observeAccountBalanceEquityUseCase()
        .map { it.valueOrNull()?.availableFunds ?: 0.0 }
        .onEach { amount ->
            _uiState.update {
                // The UI gets a currency-formatted string, while the flow keeps the raw double for
                // the funds comparison in init.
                it.copy(availableFundsAmount = tradeFormatter.appendCurrencySymbol(amount = amount))
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            0.0
        )

    // Raw order amount text, either typed or formatted from a step. Blank means no amount yet,
    // which makes init fill in a default.
    private val amountString = MutableStateFlow("")
    // Step index used by the plus/minus buttons; setProgress keeps it at zero or above.
    private val amountProgress = MutableStateFlow(0)

    // Recomputed whenever the text or the instrument changes; it stays 0.0 until both have
    // emitted.
    private val amount =
        amountString.combine(instrument.filterNotNull()) { amount, instrument ->
            instrumentMapper.mapStringToAmount(amount, instrument)
                .also {
                    // Mirrors the raw text, not the parsed number, so the field shows exactly what
                    // was entered.
                    _uiState.update {
                        it.copy(orderAmountString = amount)
                    }
                }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            0.0
        )

    // combine waits until all five sources have emitted once, so no margin appears before the
    // first tick and the first tradeIfValue, even a null one. The margin is computed twice from
    // the same inputs: a string for display and a double for the funds check.
    private val investmentAmount = combine(
        tick,
        instrument.filterNotNull(),
        amount,
        tradeDirectionType,
        orderSettingsComponent.tradeIfValue
    ) { tick, instrument, amount, tradeDirectionType, tradeIfConfig ->
        val amountString = instrumentMapper.mapToMarginString(
            instrument,
            tick,
            amount,
            tradeDirectionType.tradeDirection,
            tradeIfConfig?.value?.toDouble()
        )
        // Same arguments as the string version. A null trade-if config passes a null price instead
        // of a level.
        val amountDouble = instrumentMapper.mapToMarginDouble(
            instrument,
            tick,
            amount,
            tradeDirectionType.tradeDirection,
            tradeIfConfig?.value?.toDouble()
        )

        // Carried as a pair so the display string and the numeric value always come from the same
        // inputs.
        amountDouble to amountString
    }.transformLatest { (amountDouble, amountString) ->
        _uiState.update {
            it.copy(investmentAmount = amountString)
        }

        // Emitted after the UI update, so the displayed margin is set before the funds check sees
        // the new number.
        emit(amountDouble)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        0.0
    )

    // The components are wired to tick, instrument and amount before setInstrument, at the end of
    // this block, requests any instrument data.
    init {
        initializeComponents()

        viewModelScope.launch {
            // The account id is later used by openDeposit. Only the success lambda is given, so a
            // failure leaves currentAccountId as it was.
            val data = getAccountNameUseCase(Unit)

            data.fold { accountNameParams ->
                _uiState.update {
                    it.copy(currentAccountId = accountNameParams.id)
                }
            }
        }

        viewModelScope.launch {
            // Runs on every instrument emission but fills the amount only while the text is blank,
            // so later instrument updates never overwrite an entered amount.
            instrument.filterNotNull().collect { instrument ->
                if (amountString.value.isBlank()) {
                    // Stored default for this instrument. takeIf turns zero or negative into null;
                    // for example, a stored 0 becomes null and the instrument's minimum amount is
                    // used instead.
                    val defaultDouble = settingsWrapper.getDefaultAmountWithLegacy(instrument.name).toDouble().takeIf { it > 0.0 }

                    setAmountText(
                        Calc.getFormattedAmountStringNoGrouping(settingsWrapper, defaultDouble ?:  Calc.getMinAmount(instrument), instrument)
                    )
                }
            }
        }

        // The chart orders value is ignored. It is combined only so that each new emission from it
        // recomputes the order list, status and button prices.
        val orderFormattedData = combine(
            instrument.filterNotNull(),
            tick.filterNotNull(),
            observeInstrumentChartOrdersUseCase(instrumentName = instrumentName),
            orderSettingsComponent.tradeIfValue,
            orderSettingsComponent.configuredOrderConditions
        ) { instrument, tick, _, tradeIfConfig, configuredConditions ->
            val orders = instrumentMapper.mapToOrderList(instrument)
            // Order list and status come from the instrument itself, not from the ignored chart
            // orders value.
            val orderStatus = instrumentMapper.mapToOrder(instrument)

            val currentOrdersFormattedData = TradeButtonsData(
                tick.bid,
                tick.ask,
                instrument.priceScale
            )
            // Both button prices show the trade-if level only when TRADE_IF is configured and a
            // value exists. A configured condition with a null value falls back to live bid/ask.
            val newOrdersFormattedData = if (configuredConditions.contains(OrderCondition.TRADE_IF) && tradeIfConfig != null) {
                TradeButtonsData(
                    tradeIfConfig.value.toDouble(),
                    tradeIfConfig.value.toDouble(),
                    instrument.priceScale
                )
            } else {
                // The live bid/ask is also kept separately as currentTradeButtons, whatever the
                // condition state.
                currentOrdersFormattedData
            }

            val tradability = instrumentMapper.mapToTradability(tick, instrument)

            val shareInstrumentData = instrumentMapper.mapToShareData(tick, instrument)

            InstrumentFormattedData(
                orders,
                orderStatus,
                newOrdersFormattedData,
                currentOrdersFormattedData,
                tradability,
                shareInstrumentData
            )
        }.onEach { data ->
            _uiState.update { state ->
                state.copy(
                    orderList = data.orderList,
                    orderStatus = data.orderStatus,
                    tradeButtonsDisplayData = data.tradeButtons,
                    currentTradeButtonsDisplayData = data.currentTradeButtons,
                    instrumentTradability = data.tradability,
                    instrumentShareData = data.instrumentShareData
                )
            }
        }.launchIn(viewModelScope)

        // The Trading Central token is fetched once per view model. On failure, the tcConfig token
        // keeps its previous value.
        flow {
            emit(getTradingCentralTokenUseCase(Unit))
        }.onEach { tokenResult ->
            tokenResult.fold { authToken ->
                _uiState.update {
                    it.copy(
                        tcConfig = it.tcConfig.copy(
                            token = authToken
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)


        // Equal values count as enough: funds 250.0 against a margin of 250.0 gives true. Both
        // inputs start at 0.0, so the first result is true before any margin is known.
        combine(investmentAmount, availableFundsAmount) { investmentAmount, availableFunds ->
            availableFunds >= investmentAmount
        }.onEach { hasEnoughFunds ->
            _uiState.update { state -> state.copy(hasEnoughFunds = hasEnoughFunds) }
        }.launchIn(viewModelScope)

        // Initial one-click state from settings; setOneClickTradingState can change it afterwards.
        viewModelScope.launch {
            _uiState.update { state -> state.copy(isOneClickEnabled = settingsWrapper.oneClickTrading) }
        }

        // Starts the instrument stream that every flow above waits on.
        setInstrument(instrumentName = instrumentName)
        // Applies a direction preselected by the caller before any confirmation opens.
        tradeType?.let { setTradeDirectionType(it) }
        // Marks the first tab as visible right away, while isInitialTabOpened still permits it.
        _uiState.update { state -> state.copy(isCurrentTabVisibleOnScreen = true) }
    }

    // Waits for the instrument, then parses the input and maps it to a step. Any exception is
    // swallowed, so invalid text leaves both the stored amount and the step unchanged. isSetByUser
    // is false, so the step coroutine only moves the step and does not replace the typed text with
    // a reformatted one.
    fun setAmountText(input: String) = viewModelScope.launch {
        try {
            val instrument = instrument.filterNotNull().first()
            val numericalAmount = instrumentMapper.mapStringToAmount(input, instrument)
            val progress = instrumentOperationsHelper.resolveAmountToProgress(
                amount = numericalAmount,
                instrument = instrument
            )

            // Stored only after both conversions succeed, so a throw above leaves the previous
            // text in place.
            amountString.update { input }
            setProgressValue(
                progress = progress,
                isSetByUser = false
            )
        } catch (_: Exception) {
        }
    }

    // Steps up or down by one, never below 0: from step 0, minus gives -1, coerced to 0.
    // isSetByUser is true, so the text is replaced with the formatted amount of the new step.
    fun setProgress(isPlus: Boolean) {
        val lastProgress = amountProgress.value
        val updatedProgress =
            if (isPlus) lastProgress + 1
            else (lastProgress - 1).coerceAtLeast(0)


        setProgressValue(
            progress = updatedProgress,
            isSetByUser = true
        )
    }

    // Seeds the condition from the latest tick and the current direction, suspending until a tick
    // exists.
    fun configureInitialCondition(orderCondition: OrderCondition) = viewModelScope.launch {
        orderSettingsComponent.configureInitialCondition(
            orderCondition,
            tick.first(),
            tradeDirectionType.first()
        )
    }

    fun setConditionAmountText(condition: OrderCondition, input: String) {
        orderSettingsComponent.setConditionAmountText(condition, input)
    }

    fun setCurrentOrderCondition(condition: OrderCondition?) {
        orderSettingsComponent.setCurrentOrderCondition(condition)
    }

    fun setConfiguredOrderCondition() {
        orderSettingsComponent.setConfiguredOrderCondition()
    }

    fun resetCurrentOrderCondition() {
        orderSettingsComponent.resetCurrentOrderCondition()
    }

    // Suspends until an instrument is loaded, because the component needs it to step the condition
    // value.
    fun setConditionProgress(condition: OrderCondition, isPlus: Boolean) = viewModelScope.launch {
        orderSettingsComponent.setConditionProgress(condition, isPlus, instrument.filterNotNull().first())
    }

    fun resetAllOrderConditions() {
        orderSettingsComponent.resetAllOrderConditions()
    }

    fun setOneClickTradingState(isEnabled: Boolean) {
        _uiState.update { it.copy(isOneClickEnabled = isEnabled) }
    }

    fun setSelectedCalendarEvent(event: TradingCentralEconomicEvent?) {
        calendarNewsComponent.setSelectedCalendarEvent(event)
    }

    // The direction is set before the confirmation opens, so the margin and hasEnoughFunds already
    // reflect the chosen side when confirmOrder runs.
    fun initiateOrderExecution(type: TradeButtonType) = viewModelScope.launch {
        setTradeDirectionType(type = type)
        _uiActions.emit(UiAction.OpenOrderConfirmation(type))
    }

    // Uses the funds flag as it stands at this moment; it is not recomputed here.
    fun confirmOrder() = viewModelScope.launch {
        val hasEnoughFunds = _uiState.value.hasEnoughFunds

        if (hasEnoughFunds)
            requestOrder()
        else
            openInsufficientFunds()
    }

    fun openInsufficientFunds() = viewModelScope.launch {
        _uiActions.emit(UiAction.OpenInsufficientFunds)
    }

    // Sets the loading flag first. This method clears it only on error; on success, the
    // demo-account result goes to InitiateDepositAction.
    fun initiateDeposit() = viewModelScope.launch {
        _uiState.update {
            it.copy(
                isDepositLoading = true
            )
        }

        getIsDemoAccountUseCase(Unit)
            .fold(
                onError = { _, _ ->
                    _uiState.update { it.copy(isDepositLoading = false) }
                }
            ) {
                // Runs in its own coroutine under viewModelScope.
                viewModelScope.launch{
                    InitiateDepositAction(it, this@InstrumentOverviewViewModel)()
                }
            }
    }

    fun closeOrders() = viewModelScope.launch {
        closeActiveOrder()
    }

    fun clearOrderResult() {
        _uiState.update { it.copy(requestOrderResult = null) }
    }

    // Hands the callback to saveDataTrigger, so whichever collector saves the chart data can call
    // it afterwards.
    fun saveChartData(callback: () -> Unit) = viewModelScope.launch {
        settingsLocalStorage.saveDataTrigger
            .emit(callback)
    }

    // The visibility flag is set only while isInitialTabOpened is true. requestOrder clears that
    // flag, after which tab switches leave isCurrentTabVisibleOnScreen as it is.
    fun setCurrentOverviewTab(overviewTab: InstrumentOverviewTab) {
        _uiState.update { it.copy(currentOverviewTab = overviewTab) }
        if (_uiState.value.isInitialTabOpened)
            _uiState.update { it.copy(isCurrentTabVisibleOnScreen = true) }
    }

    // Uses the current instrument without waiting, so nothing happens before one has loaded. The
    // subscribed flag picks the direction of the toggle, and unsubscribing passes along whether
    // active orders exist. Errors go to the handlers.
    fun onToggleSubscribe() = viewModelScope.launch {

        instrument.value?.let { instrument ->
            val isSubscribed = instrument.subscribed
            val hasActiveOrders = _uiState.value.hasActiveOrders
            val instrumentName = instrument.name

            if (isSubscribed) {
                unsubscribeToInstrumentUseCase(InstrumentUnsubscribeData(instrumentName, hasActiveOrders))
                    .fold(onError = UnsubscribeErrorHandler(this@InstrumentOverviewViewModel))
            } else {
                subscribeToInstrumentUseCase(instrumentName)
                    .fold(onError = SubscribeErrorHandler(this@InstrumentOverviewViewModel))
            }
        }
    }

    fun clearErrorMessage() {
        _uiState.update {
            it.copy(errorMessage = null)
        }
    }

    // Requests or cancels a chart snapshot; the bitmap arrives through onGraphBitmap.
    fun onGraphSnapshotAction(value: Boolean) {
        _uiState.update { it.copy(
            getGraphSnapshot = value,
        ) }
    }

    fun onGraphBitmap(bitmap: ImageBitmap?) {
        _uiState.update { it.copy(graphSnapshot = bitmap) }
    }

    fun setShowShareBottomSheet(value: Boolean) {
        _uiState.update { it.copy(showShareBottomSheet = value) }
    }

    fun setIsGraphLoading(value: Boolean) {
        _uiState.update { it.copy(isGraphLoading = value) }
    }

    fun showOneTapTradingBottomSheet(show: Boolean) {
        _uiState.update { it.copy(showOneTapTradingBottomSheet = show) }
    }

    // Launched separately, so the caller returns before the amount or step changes. Maps the step
    // to an amount and formats it without grouping. The text is replaced only for user steps.
    // Exceptions are swallowed, leaving the step unchanged.
    private fun setProgressValue(
        progress: Int,
        isSetByUser: Boolean
    ) = viewModelScope.launch {
        try {
            val instrument = instrument.filterNotNull().first()
            val amount = instrumentOperationsHelper.resolveProgressToAmount(
                progress = progress,
                instrument = instrument
            )
            val formattedAmount = Calc.getFormattedAmountStringNoGrouping(
                settingsWrapper,
                amount,
                instrument
            )

            if (isSetByUser) amountString.update { formattedAmount }
            amountProgress.update { progress }
        } catch (_: Exception) {
        }
    }

    // Keeps the direction flow, which feeds the margin and the components, in step with the UI
    // state field.
    private fun setTradeDirectionType(type: TradeButtonType) {
        tradeDirectionType.value = type
        _uiState.update {
            it.copy(currentTradeType = type)
        }
    }

    // A second confirm while an order is loading is ignored. The loading state is set before
    // waiting on the instrument and tick, so repeated taps in that window are blocked too.
    private fun requestOrder() = viewModelScope.launch {
        if (_uiState.value.requestOrderResult.isLoading) return@launch

        val direction = tradeDirectionType.value.tradeDirection

        _uiState.update { state ->
            state.copy(
                isInitialTabOpened = false,
                // Trade direction 1 is a sell order
                requestOrderResult =
                if (direction == 1) RequestOrderResult.SellLoading
                else RequestOrderResult.BuyLoading
            )
        }

        // first() on this StateFlow returns the current value at once; with no instrument loaded,
        // the order is not sent.
        val instrument = instrument.first() ?: return@launch
        // Uses the latest parsed amount, not the raw text.
        val amount = amount.value
        val tick = tick.first()

        // Stored condition values are sent only when their condition is configured. For example, a
        // take-profit value with TAKE_PROFIT absent from the configured set is sent as null.
        val configuredConditions = orderSettingsComponent.configuredOrderConditions.value
        val takeProfit = orderSettingsComponent.takeProfitValue.value?.value?.takeIf {
            configuredConditions.contains(OrderCondition.TAKE_PROFIT)
        }
        val stopLoss = orderSettingsComponent.stopLossValue.value?.value?.takeIf {
            configuredConditions.contains(OrderCondition.STOP_LOSS)
        }
        val tradeIf = orderSettingsComponent.tradeIfValue.value?.value?.takeIf {
            configuredConditions.contains(OrderCondition.TRADE_IF)
        }

        // The mapper's result is copied field by field into the use case's request type.
        val orderMapperData = instrumentMapper.mapToRequestOrder(
            tick,
            instrument,
            amount,
            direction,
            takeProfit,
            stopLoss,
            tradeIf
        ).run {
            RequestOrderData(
                tick = this.tick,
                instrument = this.instrument,
                direction = this.direction,
                amount = this.amount,
                price = price,
                tp = tp,
                sl = sl,
                type = type
            )
        }

        // Both outcomes are handled in new coroutines under viewModelScope.
        requestOrderUseCase(orderMapperData).fold(
            onError = { error, _ ->
                viewModelScope.launch { RequestOrderAction(this@InstrumentOverviewViewModel, error)() }
            },
            onSuccess = {
                viewModelScope.launch{
                    requestOrderSuccess(it)
                }
            }
        )
    }

    /**
     * Stores the placed order as the result and returns to the instrument overview.
     */
    private suspend fun requestOrderSuccess(placedOrder: PlacedOrder) {
        _uiState.update { it.copy(requestOrderResult = RequestOrderResult.Result(placedOrder)) }
        _uiActions.emit(UiAction.ReturnToInstrumentOverview)
    }

    // Null emissions are skipped, so the stored instrument is never reset to null. Each emission
    // also refreshes the Trading Central name and widget symbol.
    private fun setInstrument(instrumentName: String) = observeInstrumentDataUseCase(instrumentName)
        .filterNotNull()
        .onEach { instrument ->
            _uiState.update { state ->
                state.copy(
                    instrument = instrument,
                    tcConfig = state.tcConfig.copy(
                        instrumentName = instrument.strippedName,
                        instrumentTcWidgetsSymbol = instrument.tcWidgetsSymbol,
                    )
                )
            }
        }.launchIn(viewModelScope)

    // Each component runs in viewModelScope, so its work ends when the view model is cleared. Each
    // component's own uiState is copied into its own field of the screen state.
    private fun initializeComponents() {
        orderSettingsComponent.initialize(
            scope = viewModelScope,
            tick = tick,
            instrument = instrument,
            amount = amount,
            tradeDirectionType = tradeDirectionType
        )
        orderSettingsComponent.uiState.onEach { orderSettingsUiState ->
            _uiState.update {
                it.copy(orderSettingsState = orderSettingsUiState)
            }
        }.launchIn(viewModelScope)

        // The technical analysis component needs only the scope and the instrument flow.
        tcComponent.initialize(
            scope = viewModelScope,
            instrument = instrument
        )
        tcComponent.uiState.onEach { tcUiState ->
            _uiState.update {
                it.copy(tcState = tcUiState)
            }
        }.launchIn(viewModelScope)

        // The calendar component likewise needs only the scope and the instrument flow.
        calendarNewsComponent.initialize(
            scope = viewModelScope,
            instrument = instrument,
        )
        calendarNewsComponent.calendarUiState.onEach { newsUiState ->
            _uiState.update {
                it.copy(calendarState = newsUiState)
            }
        }.launchIn(viewModelScope)
    }

    // Returns without action when there is no instrument or no name. On success, it collapses the
    // active order section and clears orderStatus and the unknown-instrument flag.
    private suspend fun closeActiveOrder() {
        val instrument = instrument.value ?: return
        val instrumentName = instrument.name ?: return

        closeOrdersByInstrumentUseCase
            .invoke(instrumentName)
            .fold(
                onError = CloseActiveOrderErrorHandler(this@InstrumentOverviewViewModel),
                onSuccess = {
                    toggleActiveOrderSection(expand = false)

                    _uiState.update {
                        it.copy(orderStatus = null, isUnknownInstrument = false)
                    }
                }
            )
    }

    // The account id is read before launching, so if the account name request has not finished,
    // the state's initial id is used.
    internal fun openDeposit() {
        val accountId = _uiState.value.currentAccountId

        viewModelScope.launch {
            val params = DepositWithdrawParams(
                accountId = accountId,
                type = BalanceOperationType.DEPOSIT
            )

            getDepositUrlUseCase(params).fold(
                onSuccess = { url ->
                    viewModelScope.launch{
                        OpenDepositWebViewAction(this@InstrumentOverviewViewModel, url)()
                    }
                },
                onError = OpenDepositErrorHandler(this@InstrumentOverviewViewModel),
            )
        }
    }

    fun toggleActiveOrderSection(expand: Boolean) {
        _uiState.update { it.copy(isActiveOrderSectionExpanded = expand) }
    }

    // Needs an order selected through openOrderClosureConfirmation; otherwise nothing happens. On
    // success, the active order section collapses when the order list holds two or fewer entries.
    fun closeOrderById() {
        val orderParams = _uiState.value.currentSelectedOrder ?: return

        viewModelScope.launch {

            closeOrderUseCase(orderParams).fold(
                onError = CloseOrderByIdErrorHandler(this@InstrumentOverviewViewModel),
                onSuccess = {
                    _uiState.update {
                        if (_uiState.value.orderList.size <= 2) {
                            toggleActiveOrderSection(false)
                        }

                        it.copy(isUnknownInstrument = false)
                    }
                },
            )
        }
    }

    // Stores the order that closeOrderById will close and opens the confirmation.
    fun openOrderClosureConfirmation(order: CloseOrderParams) {
        _uiState.update { it.copy(openOrderCloseConfirmation = true, currentSelectedOrder = order) }
    }

    // Clears the selection, so a later closeOrderById does nothing until another order is chosen.
    fun closeOrderClosureConfirmation() {
        _uiState.update { it.copy(openOrderCloseConfirmation = false, currentSelectedOrder = null) }
    }

    // One-shot events sent through uiActions. The value classes each wrap a single field: the
    // chosen trade side, or the deposit page URL.
    sealed interface UiAction {
        data object ReturnToInstrumentOverview : UiAction

        @JvmInline
        value class OpenOrderConfirmation(val tradeType: TradeButtonType) : UiAction
        data object OpenInsufficientFunds : UiAction
        data object OpenDemoDeposit : UiAction
        data object OpenDepositLimitWarning : UiAction

        @JvmInline
        value class OpenDepositWebView(val url: String) : UiAction
    }
}
