/*
 * Holds one closed order as preformatted display strings, together with its direction, icons and
 * profit/loss result, in the form ClosedOrderMapper builds it.
 */
package com.brilaria.core.domain.orders.model

import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.instruments.model.InstrumentIcons

data class ClosedOrderItem(
    val id: String,
    val instrumentName: String,
    val instrumentDescription: String?,
    val orderDirection: OrderDirection,
    val icons: InstrumentIcons,
    val profitLoss: ProfitLossResult,
    val amount: String,
    val openClosePrice: String,
    val commission: String,
    val swap: String,
    val openTime: String,
    val closeTime: String,
    val openPrice: String,
    val closePrice: String,
) {
    companion object {
        /**
         * A placeholder with every string empty, BUY direction and default icons. Here
         * instrumentDescription is an empty string, not null as the mapper produces for a missing
         * memo.
         */
        fun empty(): ClosedOrderItem {
            return ClosedOrderItem(
                id = "",
                instrumentName = "",
                instrumentDescription = "",
                orderDirection = OrderDirection.BUY,
                icons = InstrumentIcons(),
                profitLoss = ProfitLossResult.empty(""),
                amount = "",
                openClosePrice = "",
                commission = "",
                swap = "",
                openTime = "",
                closeTime = "",
                openPrice = "",
                closePrice = ""
            )
        }
    }
}
