/*
 * Turns stored open or pending orders into display-ready list items and rebuilds them whenever
 * orders or ticks change. invoke picks one of two repository order flows by OrderType, combines it
 * with a shared tick flow, sorts the orders newest first and maps them through toOrderItems. That
 * mapping looks up each order's instrument and latest quote, then derives prices, profit/loss,
 * amounts, TP/SL money values and the open date through the injected formatters. The tick value
 * itself is ignored: ticks only trigger a recompute, and prices are read from ticksProvider
 * instead.
 */
package com.brilaria.core.domain.orders.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.orders.model.AmountValue
import com.brilaria.core.domain.orders.model.FormattedOrderItem
import com.brilaria.core.domain.orders.model.OrderInfo
import com.brilaria.core.domain.orders.model.OrderType
import com.brilaria.core.domain.orders.model.TpSlItem
import com.brilaria.core.domain.orders.repository.OrdersRepository
import com.brilaria.core.domain.orders.util.OrderFormatters
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.ticker.TickProvider
import com.brilaria.core.domain.ticker.repository.TicksRepository
import com.brilaria.core.domain.trade.Tick
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.utils.CalcWrapper
import com.brilaria.core.domain.utils.Dates
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.designsystem.localization.Localization

import java.math.BigDecimal

import javax.inject.Inject

import kotlin.math.absoluteValue

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

/**
 * Runs its flows on the injected IO dispatcher through the base use case; locale is a function, so
 * each mapping pass reads the locale value current at that moment.
 */
@Suppress("LongParameterList")
class ObserveOrdersUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    ticksRepository: TicksRepository,
    ordersRepository: OrdersRepository,
    private val instrumentsRepository: InstrumentsRepository,
    private val calcWrapper: CalcWrapper,
    private val trade: TradeFormatter,
    private val ticksProvider: TickProvider,
    private val settings: Settings,
    private val orderFormatter: OrderFormatters,
    private val localization: Localization,
    @LocaleQualifier private val locale: () -> String
) : AlwaysSuccessFlowUseCase<List<FormattedOrderItem>>(dispatcher) {

    /**
     * Created once at construction, so every invoke call for open orders reuses this same upstream
     * flow.
     */
    private val openOrdersRepositoryFlow =
        ordersRepository.queryAll(OrdersRepository.Selection.Opened)

    private val pendingOrdersRepositoryFlow =
        ordersRepository.queryAll(OrdersRepository.Selection.Pending)

    /**
     * conflate drops ticks that arrive while a recompute is still running, and the empty tick from
     * onStart lets combine emit the order list before any real tick arrives. On an error the tick
     * flow ends with an empty tick, and combine keeps emitting on order changes using that last
     * value.
     */
    private val ticksRepositoryFlow =
        ticksRepository.tickData()
            .conflate()
            .onStart { emit(Tick.empty()) }
            .catch {
                Timber.w("Failed to ticks update")
                emit(Tick.empty())
            }

    /**
     * OPEN_ORDER selects the opened-orders flow; any other OrderType falls through to the
     * pending-orders flow.
     */
    operator fun invoke(orderType: OrderType) =
        execute {
            // combine emits once both sources have a value and again on each change of either one.
            // Sorting by openTime descending turns open times 100, 300, 200 into 300, 200, 100.
            combine(
                if (orderType == OrderType.OPEN_ORDER)
                    openOrdersRepositoryFlow
                else
                    pendingOrdersRepositoryFlow,
                ticksRepositoryFlow
            ) { orders, _ ->
                orders.toList().sortedByDescending { it.openTime }
            }.map {
                // Runs per emission, so every order is reformatted on each tick, not only the
                // order whose instrument ticked.
                it.toOrderItems(orderType)
            }
        }

    /**
     * Suspends because of the instrument lookup; an unknown symbol yields a default Instrument
     * rather than skipping the order.
     */
    @Suppress("LongMethod")
    private suspend fun List<OrderInfo>.toOrderItems(orderType: OrderType): List<FormattedOrderItem> =
        map { order ->
            val instrument = instrumentsRepository.getInstrument(order.symbol) ?: Instrument()
            // Looked up by the instrument's name and may be null; later steps fall back to a rate
            // of 0.0 or Tick.empty().
            val currentQuote = ticksProvider.getLatestTick(instrument.name)
            // A blank memo or the literal "NULL" means there is no description
            val description = instrument.memo?.takeIf { it.isNotBlank() && it != "NULL" }

            val orderDirection = order.direction
            val currentPrice = orderFormatter.getCurrentPrice(
                isPending = orderType == OrderType.PENDING_ORDER,
                orderDirection = orderDirection,
                tick = currentQuote,
                instrument = instrument
            )

            // Open orders show their fill price, pending orders the price at which they would
            // trigger.
            val openPrice =
                if (orderType == OrderType.OPEN_ORDER) order.openPrice else order.triggerPrice
            val openCurrentPrice = orderFormatter.getFormattedOpenCurrentPrice(
                openPrice = openPrice,
                currentPrice = currentPrice,
                scale = instrument.priceScale
            )

            // Profit/loss is computed only for open orders. The percentage is taken against the
            // margin required for openAmount at openPrice. Pending orders get 0.0 with an empty
            // NEUTRAL result.
            val (profitLoss, formattedProfitLoss) = if (orderType == OrderType.OPEN_ORDER) {
                val profitLoss = trade.calculateOrderProfitLoss(
                    openPrice = openPrice,
                    currentPrice = currentPrice,
                    order = order,
                    tick = currentQuote
                )
                val margin = trade.calculateRequiredMargin(
                    tick = currentQuote,
                    amount = order.openAmount,
                    price = order.openPrice,
                    marginUse = instrument.marginUse
                )

                val percentProfitLoss = orderFormatter.calculatePLPercent(profitLoss, margin)

                profitLoss to orderFormatter.formatOrderPL(
                    pl = profitLoss,
                    locale = locale(),
                    plPercent = percentProfitLoss,
                    formatter = Numbers.FORMAT_DISPLAY_MONEY,
                )
            } else {
                0.0 to ProfitLossResult("", PlState.NEUTRAL)
            }

            // Compares the absolute open amount, so an order with a negative amount (for example
            // -1000 against a minimum of 1000) still counts as minimum size.
            val isMinTradeAmount = instrument.minTradeAmount == order.openAmount.absoluteValue

            val openMarketPrice = orderFormatter.getInvestedAmount(
                order = order,
                instrument = instrument,
                tick = currentQuote
            )
            // Uses the absolute closable amount. The unit label follows settings.useLotAmount, so
            // the same order reads in lots or in units depending on that setting.
            val closableAmount = calcWrapper.getFormattedAmountString(
                amount = order.closableAmount.absoluteValue,
                instrument = instrument
            ).let {
                if (settings.useLotAmount)
                    "$it ${localization.get("amount_lots")}"
                else
                    "$it ${localization.get("amount_units")}"
            }

            // The unit amount, step and minimum all pass through the same calcWrapper conversion,
            // which keeps them in matching units for the amount editor.
            val amountValue =
                AmountValue(
                    amount = closableAmount,
                    amountUnit = calcWrapper.getAmount(BigDecimal.valueOf(order.closableAmount.absoluteValue), instrument),
                    step = calcWrapper.getAmount(BigDecimal.valueOf(instrument.step), instrument),
                    minAmount = calcWrapper.getAmount(BigDecimal.valueOf(instrument.minTradeAmount), instrument)
                )

            // With no quote the rate is 0.0. The reference price follows the same
            // open-versus-trigger choice as openPrice.
            val requiredMoneyTp = trade.calculateTpSl(
                tickRate = BigDecimal.valueOf(currentQuote?.rate ?: 0.0),
                closableAmount = BigDecimal.valueOf(order.closableAmount),
                price = if (orderType == OrderType.OPEN_ORDER)
                    BigDecimal.valueOf(order.openPrice)
                else
                    BigDecimal.valueOf(order.triggerPrice),
                tpSl = BigDecimal.valueOf(order.tp)
            )
            // Converted to Double only for display formatting; the calculation itself stays in
            // BigDecimal.
            val formattedTpMoneyAmount = orderFormatter.getFormattedPlResult(requiredMoneyTp.toDouble())

            // Same inputs as the take-profit amount except that order.sl replaces order.tp.
            val requiredMoneySl = trade.calculateTpSl(
                tickRate = BigDecimal.valueOf(currentQuote?.rate ?: 0.0),
                closableAmount =BigDecimal.valueOf(order.closableAmount),
                price = if (orderType == OrderType.OPEN_ORDER)
                    BigDecimal.valueOf(order.openPrice)
                else
                    BigDecimal.valueOf(order.triggerPrice),
                tpSl = BigDecimal.valueOf(order.sl)
            )

            val formattedSlMoneyAmount = orderFormatter.getFormattedPlResult(requiredMoneySl.toDouble())

            // Day/month/year with 24-hour time, shown with the CET flag set.
            val formattedOpenDate = Dates.format(
                settings = settings,
                epochMilli = order.openTime,
                formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy, HH:mm:ss"),
                showCET = true
            )

            // tradeIf is the raw Double text of triggerPrice and is not rounded to priceScale. The
            // tpSlItem values are formatted at the instrument's priceScale and parsed back, so
            // they carry that rounding. With price scale 2, an open price of 1.23456 becomes 1.23.
            // A missing instrument status is shown as "MARKET_CLOSE".
            FormattedOrderItem(
                id = order.id,
                instrumentName = order.symbol,
                instrumentDescription = description,
                icon = orderFormatter.getIcon(
                    name = instrument.name,
                    ccy1 = instrument.ccy1,
                    ccy2 = instrument.ccy2,
                    instrumentType = instrument.instrumentType
                ),
                direction = orderDirection,
                profitLoss = formattedProfitLoss,
                amount = amountValue,
                investedAmount = orderFormatter.appendCurrencySymbol(openMarketPrice),
                openCurrentPrice = openCurrentPrice,
                takeProfit = formattedTpMoneyAmount,
                stopLoss = formattedSlMoneyAmount,
                openDate = formattedOpenDate,
                tradeIf = order.triggerPrice.toString(),
                isMinTradeAmount = isMinTradeAmount,
                tpSlItem = TpSlItem(
                    openPrice = BigDecimal(Numbers.formatPriceWithoutGrouping(order.openPrice, instrument.priceScale)),
                    triggerPrice = BigDecimal(Numbers.formatPriceWithoutGrouping(order.triggerPrice, instrument.priceScale)),
                    currentPrice = BigDecimal(Numbers.formatPriceWithoutGrouping(currentPrice, instrument.priceScale)),
                    tp = BigDecimal(Numbers.formatPriceWithoutGrouping(order.tp, instrument.priceScale)),
                    sl = BigDecimal(Numbers.formatPriceWithoutGrouping(order.sl, instrument.priceScale)),
                    closableAmount = BigDecimal(Numbers.formatPriceWithoutGrouping(order.closableAmount, instrument.priceScale)),
                    quote = currentQuote ?: Tick.empty(),
                    pip = BigDecimal(Numbers.formatPriceWithoutGrouping(instrument.pip, instrument.priceScale))
                ),
                tradingStatus = instrument.status ?: "MARKET_CLOSE",
                marketOpenTime = orderFormatter.getMarketOpenTimeLeft(instrument.openTime),
                plValue = profitLoss,
                plTextShort = orderFormatter.formatOrderShortPL(profitLoss)
            )
        }
}
