/*
 * Turns chart actions into JavaScript call strings for a web-view trading chart and publishes them
 * on webViewInstructions, which a collector must run in the web view. setup has to be called
 * first: it stores the instrument, wires the JS bridge callbacks and emits the data needed to load
 * the page, after which loadChart sends initOnReady. Orders are kept in a state flow and turned
 * into line descriptions, which are serialized to JSON with Moshi. They are sent either as a full
 * redraw (remove all lines, then add a batch), serialized by a mutex, or as a text refresh
 * throttled to one per interval. Most public actions launch on the injected scope, so their
 * instructions are emitted asynchronously and in launch-scheduling order.
 */
package com.brilaria.feature.self_trading.trading_chart.vm

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.brilaria.core.domain.balance.repository.AccountBalanceCache
import com.brilaria.core.domain.chart.model.ChartConstants
import com.brilaria.core.domain.historical.repository.HistoricalDataEntryRepository
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.theme.ThemeManager
import com.brilaria.core.domain.trade.Tick
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartConfig
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartInitializationData
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartOrderLineInfo
import com.brilaria.feature.self_trading.trading_chart.model.TradingChartTickInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Style codes written into the lineStyle field of each serialized order line: open and pending
 * order lines use the dashed code, stop-loss and take-profit lines use the solid one.
 */
private const val ORDER_LINE_SOLID = 0
private const val ORDER_LINE_DOTTED = 1
private const val ORDER_LINE_DASHED = 2

/**
 * Drives the trading chart web view by emitting JavaScript instructions.
 */
class TradingChartController @AssistedInject constructor(
    private val settings: Settings,
    private val accountBalanceCache: AccountBalanceCache,
    private val themeManager: ThemeManager,
    private val localization: Localization,
    @ApplicationContext private val context: Context,
    moshi: Moshi,
    jsBridgeFactory: TradingChartJsBridgeFactory,
    @Assisted private val coroutineScope: CoroutineScope,
) {

    /**
     * The bridge shares this controller's scope, so its work stops when the caller cancels that
     * scope.
     */
    private val jsBridge: TradingChartJsBridge = jsBridgeFactory.create(coroutineScope)

    /**
     * lateinit: calling loadChart, or anything reading instrument, before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var instrument: Instrument
    private var isSmallChart: Boolean = false
    private var mLastPLUpdateTime: Long = 0

    private val isChartReady: StateFlow<Boolean> = jsBridge.isChartReady

    /**
     * Recomputed on every read, so a theme change shows up in the next initOnReady call and in
     * later line colors.
     */
    private val theme: String get() = if (themeManager.isDarkTheme()) TradingChartConfig.DARK_CHART else TradingChartConfig.LIGHT_CHART

    val areTicksReady: StateFlow<Boolean> = jsBridge.areTicksReady

    val lastBarTick: SharedFlow<LastBarTickInfo> = jsBridge.lastBarTick

    /**
     * replay = 1 lets a web view that subscribes after setup still receive the latest
     * initialization data.
     */
    private val _chartInitialization: MutableSharedFlow<TradingChartInitializationData> = MutableSharedFlow(replay = 1)
    val chartInitialization: SharedFlow<TradingChartInitializationData> = _chartInitialization.asSharedFlow()

    /**
     * No replay and no buffer: emit suspends until every current subscriber takes the string, and
     * an instruction emitted while nobody collects is lost.
     */
    private val _webViewInstructions: MutableSharedFlow<String> = MutableSharedFlow()
    val webViewInstructions: SharedFlow<String> = _webViewInstructions.asSharedFlow()

    /**
     * Each pair holds the instrument name and the layout data the chart reported.
     */
    private val _layoutSave: MutableSharedFlow<Pair<String, String>> = MutableSharedFlow()
    val layoutSave: SharedFlow<Pair<String, String>> = _layoutSave.asSharedFlow()

    /**
     * Null until the first updateOrders call; both consumers treat null the same as an empty list.
     */
    private val _orders: MutableStateFlow<List<OrderInfo>?> = MutableStateFlow(null)
    private val orders = _orders.asStateFlow()

    /**
     * Each emission restarts the matching collector in init, which then replays the current
     * orders.
     */
    private val updateOrdersTrigger = MutableSharedFlow<Unit>()
    private val addOrdersTrigger = MutableSharedFlow<Unit>()

    /**
     * Moshi needs the parameterized List type to build adapters for lists of tick and order-line
     * data.
     */
    private val listTickData = Types.newParameterizedType(List::class.java, TradingChartTickInfo::class.java)
    private val tickInfoAdapter: JsonAdapter<List<TradingChartTickInfo>> = moshi.adapter(listTickData)

    private val orderLineInfoData = Types.newParameterizedType(List::class.java, TradingChartOrderLineInfo::class.java)
    private val orderLineInfoAdapter: JsonAdapter<List<TradingChartOrderLineInfo>> = moshi.adapter(orderLineInfoData)

    /**
     * Keeps each removeLinesFunc/addBatchedLinesFunc pair together, so two redraws cannot
     * interleave and leave duplicate lines.
     */
    private val addOrdersLinesMutex = Mutex()

    fun isChartReady(): StateFlow<Boolean> {
        return isChartReady
    }

    /**
     * transformLatest cancels the previous inner collection on every trigger, then starts
     * collecting orders again, so the current list is emitted at once. Later updates to _orders
     * keep flowing to the same handler until the next trigger. Both handlers launch their work and
     * return, so the collectors never block.
     */
    init {
        coroutineScope.launch {
            addOrdersTrigger
                    .transformLatest { emitAll(orders) }
                    .collect { orders ->
                        addOrdersLines(orders)
                    }
        }
        coroutineScope.launch {
            updateOrdersTrigger
                    .transformLatest { emitAll(orders) }
                    .collect { orders ->
                        updateOrderLines(orders)
                    }
        }
    }

    fun setup(
            instrument: Instrument,
            session: String,
            repository: HistoricalDataEntryRepository,
    ) {
        // Must be set before the bridge callbacks fire, because the save-layout callback pairs
        // data with instrument.name.
        this.instrument = instrument

        jsBridge.setup(
                instrument = this.instrument,
                session = session,
                repository = repository,
                addOrdersLines = {
                    triggerOrderLinesAdd()
                },
                saveLayoutCallback = { data ->
                    coroutineScope.launch {
                        _layoutSave.emit(instrument.name to data)
                    }
                }
        )

        // The bridge is exposed under the name the page script uses to call back into Kotlin.
        coroutineScope.launch {
            _chartInitialization.emit(
                    TradingChartInitializationData(
                            jsBridge = jsBridge,
                            bridgeName = "APIBridge",
                            url = "file:///android_asset/charting_library/index.html"
                    )
            )
        }
    }

    fun loadChart(
            locale: String,
            smallChart: Boolean,
            period: String,
            savedData: String,
            timeZone: String,
            token: String,
    ) = coroutineScope.launch {
        this@TradingChartController.isSmallChart = smallChart

        // Falls back to the currency pair when the widget ticker is null or empty; for example,
        // ccy1 "EUR" and ccy2 "USD" give "EURUSD".
        val symbol =  instrument.tcWidgetSymbolTicker.takeUnless { it.isNullOrEmpty() }
            ?: instrument.ccy1 + instrument.ccy2

        // savedData is inserted as a raw JavaScript expression with no quotes, so it must already
        // be a valid literal such as JSON. An empty value becomes '' so the call still parses.
        val tempSavedData = savedData.takeUnless { it.isEmpty() } ?: "''"
        val tempToken = "'Bearer $token'"
        // A null exchange is passed as an empty quoted string.
        val exchange = instrument.tcWidgetsSymbolExchange ?: ""

        // The theme and smallChart values are embedded when this call is built; smallChart appears
        // as the bare literal true or false.
        _webViewInstructions.emit("""
            initOnReady('$symbol', '$period', '$locale', '${theme}', $smallChart, $tempSavedData, '$timeZone', $tempToken, '$exchange')
        """.trimIndent())
    }

    fun saveLayout() = coroutineScope.launch {
        _webViewInstructions.emit("saveLayout()")
    }

    /**
     * Replaces the current orders and triggers redrawing of their lines.
     *
     * @param infos list of [OrderInfo] to be shown on the chart.
     */
    fun updateOrders(infos: List<OrderInfo>) {
        // Storing the list also feeds any add or update collector already running. The trigger
        // then redraws even if the list is equal to the previous one, which StateFlow would
        // otherwise skip.
        _orders.update { infos }
        triggerOrderLinesAdd()
    }

    fun triggerOrderLinesUpdate() = coroutineScope.launch {
        updateOrdersTrigger.emit(Unit)
    }

    fun triggerOrderLinesAdd() = coroutineScope.launch {
        addOrdersTrigger.emit(Unit)
    }

    fun updateChart() = coroutineScope.launch {
        _webViewInstructions.emit("updateChart()")
    }

    /**
     * Called from a collector, so it returns the Job at once; the mutex makes the launched redraws
     * run one at a time.
     */
    private fun addOrdersLines(
            orders: List<OrderInfo>?,
    ) = coroutineScope.launch {
        addOrdersLinesMutex.withLock {
            // Lines are removed before the checks below, so an empty list or disabled labels clear
            // the chart. Returning inside withLock still releases the lock, because withLock
            // unlocks in a finally block.
            _webViewInstructions.emit("removeLinesFunc()")

            if (orders.isNullOrEmpty() || !settings.showOrdersLabels)
                return@launch

            // Each order yields one to three lines, flattened into one batch so the chart gets a
            // single call.
            val orderLineInfos = orders.map { order ->
                updateOrderLinesWithSlAndTp(
                        orderInfo = order,
                        addSlAndTp = settings.showSlAndTpOnChart,
                )
            }.flatten()

            val orderLinesInfo = orderLineInfoAdapter.toJson(orderLineInfos)

            _webViewInstructions.emit("addBatchedLinesFunc($orderLinesInfo)")
        }
    }

    /**
     * Only refreshes the text of lines already drawn and does not take the mutex, so it can run
     * alongside a redraw.
     */
    private fun updateOrderLines(ordersList: List<OrderInfo>?) = coroutineScope.launch {
        ordersList ?: return@launch
        if (ordersList.isEmpty()) return@launch

        // Skips the text update when the previous call was less than PL_UPDATE_INTERVAL ago
        if (System.currentTimeMillis() - mLastPLUpdateTime > PL_UPDATE_INTERVAL) {
            val orderLineInfos = ordersList
                    .map { order -> updateOrderLinesWithSlAndTp(orderInfo = order, addSlAndTp = settings.showSlAndTpOnChart) }
                    .flatten()

            val orderLinesInfo = orderLineInfoAdapter.toJson(orderLineInfos)

            _webViewInstructions.emit("updateBatchedOrderText($orderLinesInfo)")

            // The timestamp is refreshed only when the text is sent, so calls arriving less than
            // PL_UPDATE_INTERVAL apart still get an update once per interval.
            mLastPLUpdateTime = System.currentTimeMillis()
        }
    }

    /**
     * Builds the main line for an order and, when addSlAndTp is set, its stop-loss and take-profit
     * lines, each with a distinct id suffix so the chart can tell them apart.
     */
    private fun updateOrderLinesWithSlAndTp(orderInfo: OrderInfo, addSlAndTp: Boolean): List<TradingChartOrderLineInfo> {
        val orderLineInfoList = mutableListOf<TradingChartOrderLineInfo>()
        val orderState = TradeFormatter.resolveOrderState(orderInfo)
        // Orders whose resolved state equals 2 take the pending branch and are drawn at their
        // trigger price; all others are drawn at their open price with profit/loss text.
        val isPending = orderState == 2

        val pl = accountBalanceCache.getOrderProfitLoss(orderInfo.id)
        val isBuy = orderInfo.openAmount > 0

        val isLight = theme == TradingChartConfig.LIGHT_CHART
        // Drops the minus sign and swaps dots for commas, so a formatted "-12.50" becomes "12,50";
        // the sign of the result is lost.
        val plText = Numbers.FORMAT_MONEY.format(pl).replace("-", "").replace(".", ",")

        // Both light and dark branches check isBuy, so the first color goes to every order with
        // positive openAmount and the second color to the rest, regardless of theme.
        val colorLossProfit = if ((isBuy && isLight) || (isBuy && !isLight)) "#169D5C" else "#F84449"
        val orderLineInfo = if (isPending) {
            val triggerPrice = orderInfo.triggerPrice
            TradingChartOrderLineInfo(
                    bodyText = TradingChartConfig.PENDING_ORDER,
                    quantityText = orderInfo.id,
                    lineStyle = ORDER_LINE_DASHED,
                    lineColor = colorLossProfit,
                    bodyTextColor = TradingChartConfig.BODY_TEXT_COLOR,
                    color = TradingChartConfig.PENDING_COLOR,
                    idColor = "#202F3D",
                    priceColor = "#FFFFFF",
                    price = triggerPrice,
                    id = orderInfo.id
            )
        } else {
            val triggerPrice = orderInfo.openPrice
            TradingChartOrderLineInfo(
                    bodyText = "${localization.get("home_widget_pl")} $plText",
                    quantityText = orderInfo.id,
                    lineStyle = ORDER_LINE_DASHED,
                    lineColor = colorLossProfit,
                    bodyTextColor = TradingChartConfig.BODY_TEXT_COLOR,
                    color = colorLossProfit,
                    idColor = colorLossProfit,
                    priceColor = "#FFFFFF",
                    price = triggerPrice,
                    id = orderInfo.id
            )
        }
        orderLineInfoList.add(orderLineInfo)

        if (addSlAndTp) {
            // A zero or negative stop-loss or take-profit counts as unset, so no line is added.
            if (orderInfo.sl > 0) {
                TradingChartOrderLineInfo(
                        bodyText = TradingChartConfig.STOP_LOSS,
                        quantityText = orderInfo.id,
                        lineStyle = ORDER_LINE_SOLID,
                        lineColor = TradingChartConfig.STOP_LOSS_COLOR,
                        bodyTextColor = TradingChartConfig.BODY_DARK_TEXT_COLOR,
                        color = TradingChartConfig.STOP_LOSS_COLOR,
                        idColor = "#202F3D",
                        priceColor = TradingChartConfig.STOP_LOSS_COLOR,
                        price = orderInfo.sl,
                        id = "${orderInfo.id}${TradingChartConfig.STOP_LOSS_ID_POSTFIX}"
                ).let { orderLineInfoList.add(it) }
            }

            if (orderInfo.tp > 0) {
                TradingChartOrderLineInfo(
                        bodyText = TradingChartConfig.TAKE_PROFIT,
                        quantityText = orderInfo.id,
                        lineStyle = ORDER_LINE_SOLID,
                        lineColor = TradingChartConfig.TAKE_PROFIT_COLOR,
                        bodyTextColor = TradingChartConfig.BODY_TEXT_COLOR,
                        color = TradingChartConfig.TAKE_PROFIT_COLOR,
                        idColor = TradingChartConfig.TAKE_PROFIT_COLOR,
                        priceColor = TradingChartConfig.TAKE_PROFIT_COLOR,
                        price = orderInfo.tp,
                        id = "${orderInfo.id}${TradingChartConfig.TAKE_PROFIT_ID_POSTFIX}"
                ).let { orderLineInfoList.add(it) }
            }
        }

        return orderLineInfoList
    }

    /**
     * Sends a batch of ticks to the chart.
     *
     * @param ticks the ticks to be added
     */
    fun updateBatchedTicks(ticks: List<Tick>) = coroutineScope.launch {
        // Only bid and creation time are sent; the list is serialized as a JSON array and passed
        // as a single argument.
        val ticksInfo = ticks.map { TradingChartTickInfo(bid = it.bid, createdTimeStamp = it.created) }
        val jsTicksInfo = tickInfoAdapter.toJson(ticksInfo)

        _webViewInstructions.emit("updateBatchData($jsTicksInfo)")
    }

    fun updateTick(tick: Tick) = coroutineScope.launch {
        // The bid goes inside backticks, so the page gets it as a string; the timestamp goes in as
        // a bare number.
        _webViewInstructions.emit("updateData(`${tick.bid}`, ${tick.created})")
    }

    fun resetData() = coroutineScope.launch {
        // The bridge state is reset before the page is told to reset.
        jsBridge.reset()
        _webViewInstructions.emit("reset()")
    }

    fun setResolution(resolution: ChartConstants.Resolution) = coroutineScope.launch {
        // The resolution value is sent as a backtick string, while the chart type below is
        // inserted as a raw literal.
        _webViewInstructions.emit("setResolution(`${resolution.value}`)")
    }

    fun setChartType(chartType: ChartConstants.ChartType) = coroutineScope.launch {
        _webViewInstructions.emit("setChartType(${chartType.type})")
    }

    companion object Charts {
        /**
         * One second, giving at most one text refresh per second in updateOrderLines.
         */
        private val PL_UPDATE_INTERVAL = TimeUnit.SECONDS.toMillis(1)

        /**
         * Rounds [timeStamp] down to a multiple of [period].
         */
        fun floorToMillisecond(timeStamp: Long, period: Double): Double = floor(timeStamp / period) * period

    }
}
