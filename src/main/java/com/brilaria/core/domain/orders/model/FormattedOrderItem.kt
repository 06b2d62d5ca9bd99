/*
 * Holds one order ready for display: most fields are preformatted strings, and a few keep raw
 * values, such as the Double plValue and the isMinTradeAmount flag. The companion's empty() builds
 * a blank placeholder with every string empty, neutral profit/loss results and no tradeability.
 */
package com.brilaria.core.domain.orders.model

import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.instruments.model.InstrumentIcons
import com.brilaria.core.domain.instruments.model.InstrumentTradability

/**
 * Only tradeability has a default, so every other field must be supplied; as a data class, equal
 * field values mean equal items, and copy() can change single fields.
 */
data class FormattedOrderItem(
    val id: String,
    val instrumentName: String,
    val instrumentDescription: String?,
    val icon: InstrumentIcons,
    val direction: OrderDirection,
    val profitLoss: ProfitLossResult,
    val amount: AmountValue,
    val investedAmount: String,
    val openCurrentPrice: String,
    val takeProfit: ProfitLossResult,
    val stopLoss: ProfitLossResult,
    val openDate: String,
    val tradeIf: String,
    val isMinTradeAmount: Boolean,
    val tradeability: InstrumentTradability? = null,
    val tpSlItem: TpSlItem,
    val tradingStatus: String,
    val marketOpenTime: String,
    val plValue: Double,
    val plTextShort: String,
) {
    companion object {
        /**
         * Direction is set to BUY because the field is non-null. Profit/loss, take-profit and
         * stop-loss all get blank text with NEUTRAL state, and plValue gets 0.0.
         */
        fun empty() = FormattedOrderItem(
            id = "",
            instrumentName = "",
            instrumentDescription = null,
            icon = InstrumentIcons(),
            direction = OrderDirection.BUY,
            profitLoss = ProfitLossResult("", plState = PlState.NEUTRAL),
            amount = AmountValue.empty(),
            investedAmount = "",
            openCurrentPrice = "",
            takeProfit = ProfitLossResult("", plState = PlState.NEUTRAL),
            stopLoss = ProfitLossResult("", plState = PlState.NEUTRAL),
            openDate = "",
            tradeIf = "",
            isMinTradeAmount = false,
            tradeability = null,
            tpSlItem = TpSlItem.empty(),
            tradingStatus = "",
            marketOpenTime = "",
            plValue = 0.0,
            plTextShort = ""
        )
    }
}
