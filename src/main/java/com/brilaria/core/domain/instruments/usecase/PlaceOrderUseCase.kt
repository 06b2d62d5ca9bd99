/*
 * Places a trading order through the orders service and reports it to analytics. invoke first
 * signals the service's order-update processor, then waits for the Rx placement result, logs two
 * trade events and returns the result through forResult.
 */
package com.brilaria.core.domain.instruments.usecase

import com.brilaria.analytics.analytics.interactors.trading.TradingAnalyticsInteractor
import com.brilaria.common.di.IoDispatcher
import com.brilaria.core.domain.FlowUseCase
import com.brilaria.core.domain.orders.service.OrdersService
import com.brilaria.core.domain.trade.TradeResult
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await

class PlaceOrderUseCase @Inject constructor(
    private val ordersService: OrdersService,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val tradingAnalyticsInteractor: TradingAnalyticsInteractor
) : FlowUseCase<TradeResult>(dispatcher) {

    suspend operator fun invoke(
        instrument: String,
        amount: Double,
        price: BigDecimal?,
        tp: BigDecimal?,
        sl: BigDecimal?,
        type: String?,
        slippage: BigDecimal?,
        isOnDemo: Boolean
    ) = forResult {

        ordersService.state.ordersUpdateProcessor.offer(Unit)

        // If no result arrives within 30 seconds, the timeout fails the Rx source and await
        // throws, so the analytics calls below are skipped.
        val result = ordersService
            .placeOrder(
                instrument,
                amount,
                price,
                tp,
                sl,
                type,
                slippage,
                isOnDemo
            )
            .timeout(30, TimeUnit.SECONDS)
            .await()

        // This step is reached only after the placement succeeds, so a failed or timed-out order
        // logs no events.
        logEvents(instrument, isOnDemo)

        result
    }

    /**
     * Records a generic instrument-trade event and a second event that carries the instrument and
     * the demo flag.
     */
    private fun logEvents(instrument: String, isOnDemo: Boolean) {
        tradingAnalyticsInteractor.onOpenInstrumentTrade()
        tradingAnalyticsInteractor.onOpenTrade(instrument, isOnDemo)
    }
}
