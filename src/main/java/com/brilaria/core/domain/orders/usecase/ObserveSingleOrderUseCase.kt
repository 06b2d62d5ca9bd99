/*
 * Observes one order by id and turns it into display-ready details. The class builds its order and
 * tick flows once per instance. Each invoke combines either the open or the pending order list
 * with the tick stream, so any new order list or tick runs the lookup again. A matching order is
 * converted by toOrderItem, which loads its instrument and latest tick and hands the pricing,
 * profit and loss, and formatting work to OrderFormatters, TradeFormatter and CalcWrapper. If no
 * order has the id, the flow emits FormattedOrderDetails.empty() instead.
 */
package com.brilaria.core.domain.orders.usecase

import com.brilaria.common.di.IoDispatcher
import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.AlwaysSuccessFlowUseCase
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.repository.InstrumentsRepository
import com.brilaria.core.domain.orders.model.AmountValue
import com.brilaria.core.domain.orders.model.FormattedOrderDetails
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
import com.brilaria.designsystem.util.toDisplayPrice

import java.math.BigDecimal

import javax.inject.Inject

import kotlin.math.absoluteValue

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onStart

import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

class ObserveSingleOrderUseCase @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    ordersRepository: OrdersRepository,
    ticksRepository: TicksRepository,
    private val instrumentsRepository: InstrumentsRepository,
    private val ticksProvider: TickProvider,
    private val trade: TradeFormatter,
    private val calcWrapper: CalcWrapper,
    private val orderFormatters: OrderFormatters,
    private val settings: Settings,
    private val localization: Localization,
    @LocaleQualifier private val locale: () -> String,
) : AlwaysSuccessFlowUseCase<FormattedOrderDetails>(dispatcher) {

    /**
     * Built once per instance and shared by every invoke call, whatever the orderId.
     */
    private val openOrdersRepositoryFlow = ordersRepository.queryAll(OrdersRepository.Selection.Opened)
    private val pendingOrdersRepositoryFlow = ordersRepository.queryAll(OrdersRepository.Selection.Pending)
    /**
     * conflate keeps only the newest tick while the collector is busy. The onStart empty tick
     * gives combine a value on the tick side at once; without it, no details would be emitted
     * until the first real tick arrives.
     */
    private val ticksRepositoryFlow = ticksRepository.tickData()
        .conflate()
        .onStart { emit(Tick.empty()) }
        .catch {
            // After a failure the tick flow emits one empty tick and completes. combine then keeps
            // that last value and goes on emitting for each new order list.
            Timber.w("Failed to ticks update")
            emit(Tick.empty())
        }

    /**
     * OPEN_ORDER searches the open list and any other type searches the pending list. The combined
     * tick value is ignored: ticks only trigger a recompute, and toOrderItem reads the latest tick
     * from ticksProvider itself.
     */
    operator fun invoke(orderId: String, orderType: OrderType): Flow<FormattedOrderDetails> {
        return execute {
            combine(
                if (orderType == OrderType.OPEN_ORDER) openOrdersRepositoryFlow else pendingOrdersRepositoryFlow,
                ticksRepositoryFlow
            ) { orders, _ ->
                val currentOrder = orders.toList().firstOrNull { it.id == orderId }

                // An order missing from the current list, for example one just closed, yields
                // empty details rather than an error.
                currentOrder?.toOrderItem(orderType) ?: FormattedOrderDetails.empty()
            }
        }
    }

    suspend fun OrderInfo.toOrderItem(orderType: OrderType): FormattedOrderDetails {
        // An unknown symbol falls back to a default Instrument, so every later value is computed
        // from its default fields.
        val instrument = instrumentsRepository.getInstrument(symbol) ?: Instrument()
        val tick = ticksProvider.getLatestTick(instrument.name)
        val icon = orderFormatters.getIcon(
            name = instrument.name,
            ccy1 = instrument.ccy1,
            ccy2 = instrument.ccy2,
            instrumentType = instrument.instrumentType
        )

        val direction = this.direction

        // The displayed amount and the AmountValue figures use the magnitude, so they are the same
        // whatever the sign of closableAmount.
        val openAmount = closableAmount.absoluteValue

        // The unit word follows settings.useLotAmount and is appended after a single space.
        val getOrderAmount = calcWrapper.getFormattedAmountString(
            amount = openAmount,
            instrument = instrument
        ) + " " + if (settings.useLotAmount) {
            localization.get("amount_lots")
        } else {
            localization.get("amount_units")
        }

        // The open amount, the step and the minimum trade amount all pass through
        // calcWrapper.getAmount, so the three numbers are expressed in the same unit as each
        // other.
        val amountValue = AmountValue(
            getOrderAmount,
            calcWrapper.getAmount(openAmount.toBigDecimal(), instrument),
            calcWrapper.getAmount(instrument.step.toBigDecimal(), instrument),
            calcWrapper.getAmount(instrument.minTradeAmount.toBigDecimal(), instrument),
        )

        // The flag is true only for PENDING_ORDER.
        val currentPrice = orderFormatters.getCurrentPrice(orderType == OrderType.PENDING_ORDER, direction, tick, instrument)

        // Pending orders are priced from their trigger price instead of the open price
        val openPrice = if (orderType == OrderType.OPEN_ORDER) this.openPrice else triggerPrice

        val openCurrentPrice = orderFormatters.getFormattedOpenCurrentPrice(openPrice, currentPrice, instrument.priceScale)

        val profitLoss = trade.calculateOrderProfitLoss(openPrice, currentPrice, this, tick)

        // Required margin always uses the order's own openAmount and openPrice, not the trigger
        // price chosen above for pending orders.
        val requiredMargin = trade.calculateRequiredMargin(tick, this.openAmount, this.openPrice, instrument.marginUse)

        // The percentage relates profitLoss to requiredMargin, and both are passed to
        // formatOrderPL together with the current locale.
        val plPercent = orderFormatters.calculatePLPercent(profitLoss, requiredMargin)

        val formattedProfitLoss = orderFormatters.formatOrderPL(profitLoss, locale(), plPercent, Numbers.FORMAT_DISPLAY_MONEY)

        // The pattern gives day/month/year followed by a 24-hour time with seconds.
        val orderOpenTime = Dates.format(settings, openTime, DateTimeFormatter.ofPattern("dd/MM/yyyy, HH:mm:ss"), true)

        // With no tick the rate falls back to 0.0. Take-profit and stop-loss are computed the same
        // way, differing only in the level passed last.
        val tp: BigDecimal = trade.calculateTpSl(
            (tick?.rate ?: 0.0).toBigDecimal(),
            closableAmount.toBigDecimal(),
            openPrice.toBigDecimal(),
            this.tp.toBigDecimal()
        )

        val tpPl = orderFormatters.getFormattedPlResult(tp.toDouble())

        val sl: BigDecimal = trade.calculateTpSl(
            (tick?.rate ?: 0.0).toBigDecimal(),
            closableAmount.toBigDecimal(),
            openPrice.toBigDecimal(),
            this.sl.toBigDecimal()
        )

        val slPl = orderFormatters.getFormattedPlResult(sl.toDouble())

        // This is the plain toString of triggerPrice and is not rounded to priceScale.
        val tradeIf = triggerPrice.toString()

        // The order counts as minimum-sized only when its absolute open amount equals
        // minTradeAmount exactly.
        val isMinTradeAmount = instrument.minTradeAmount == this.openAmount.absoluteValue

        val marketOrderTradeTime = orderFormatters.getDetailsMarketBreakTime(instrument.openTime)

        val investedAmount = orderFormatters.getInvestedAmount(
            order = this,
            instrument = instrument,
            tick = tick
        )

        val investedAmountFormatted = orderFormatters.appendCurrencySymbol(investedAmount)

        // A null instrument status is shown as "MARKET_CLOSE". TpSlItem prices are formatted to
        // the instrument's priceScale without grouping separators, so parsing them back to
        // BigDecimal sees digits only. Its closableAmount keeps its sign, unlike the displayed
        // amount.
        return FormattedOrderDetails(
            icon = icon,
            instrumentName = instrument.name,
            orderDirection = direction,
            profitLossResult = formattedProfitLoss,
            amount = amountValue,
            investmentAmount = investedAmountFormatted,
            openCurrentPrice = openCurrentPrice,
            commission = com.toDisplayPrice(),
            swap = swap.toDisplayPrice(),
            instrumentSubType = instrument.instrumentSubType,
            orderOpenTime = orderOpenTime,
            takeProfit = tpPl,
            stopLoss = slPl,
            isMinTradeAmount = isMinTradeAmount,
            tradingStatus = instrument.status ?: "MARKET_CLOSE",
            marketOpenTime = marketOrderTradeTime,
            tpSlItem = TpSlItem(
                openPrice = Numbers.formatPriceWithoutGrouping(this.openPrice, instrument.priceScale).toBigDecimal(),
                triggerPrice = Numbers.formatPriceWithoutGrouping(triggerPrice, instrument.priceScale).toBigDecimal(),
                currentPrice = Numbers.formatPriceWithoutGrouping(currentPrice, instrument.priceScale).toBigDecimal(),
                tp = Numbers.formatPriceWithoutGrouping(this.tp, instrument.priceScale).toBigDecimal(),
                sl = Numbers.formatPriceWithoutGrouping(this.sl, instrument.priceScale).toBigDecimal(),
                closableAmount = closableAmount.toString().toBigDecimal(),
                quote = tick ?: Tick.empty(),
                pip = Numbers.formatPriceWithoutGrouping(instrument.pip, instrument.priceScale).toBigDecimal()
            ),
            tradeIf = tradeIf,
            instrument = instrument
        )
    }
}
