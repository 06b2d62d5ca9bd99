/*
 * Bundles every value the order details screen shows for one open or pending order. Most values
 * are preformatted strings. The profit/loss, take profit and stop loss values come as
 * ProfitLossResult, each with its state. The trade amount, the take profit and stop loss input
 * data and the Instrument are kept as objects.
 */
package com.brilaria.core.domain.orders.model

import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.instruments.model.Instrument
import com.brilaria.core.domain.instruments.model.InstrumentIcons

/**
 * One open or pending order formatted for its details screen.
 */
data class FormattedOrderDetails(
    val icon: InstrumentIcons,
    val instrumentName: String,
    val orderDirection: OrderDirection,
    val profitLossResult: ProfitLossResult,
    val amount: AmountValue,
    val investmentAmount: String,
    val openCurrentPrice: String,
    val commission: String,
    val swap: String,
    val instrumentSubType: String,
    val orderOpenTime: String,
    val takeProfit: ProfitLossResult,
    val stopLoss: ProfitLossResult,
    val isMinTradeAmount: Boolean,
    val tradingStatus: String,
    val marketOpenTime: String,
    val tpSlItem: TpSlItem,
    val tradeIf: String,
    val instrument: Instrument,
) {
    companion object {
        /**
         * Placeholder: direction BUY, every string empty, and every ProfitLossResult blank with
         * PlState.NEUTRAL. isMinTradeAmount is false, and amount and tpSlItem come from their own
         * empty() factories. Because direction is BUY, the placeholder cannot be told from a real
         * buy by direction alone.
         */
        fun empty() = FormattedOrderDetails(
            icon = InstrumentIcons(),
            instrumentName = "",
            orderDirection = OrderDirection.BUY,
            profitLossResult = ProfitLossResult("", PlState.NEUTRAL),
            amount = AmountValue.empty(),
            investmentAmount = "",
            openCurrentPrice = "",
            commission = "",
            swap = "",
            instrumentSubType = "",
            orderOpenTime = "",
            takeProfit = ProfitLossResult("", PlState.NEUTRAL),
            stopLoss = ProfitLossResult("", PlState.NEUTRAL),
            isMinTradeAmount = false,
            tradingStatus = "",
            marketOpenTime = "",
            tpSlItem = TpSlItem.empty(),
            tradeIf = "",
            instrument = Instrument(),
        )
    }
}
