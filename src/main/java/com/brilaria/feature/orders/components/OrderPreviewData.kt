package com.brilaria.feature.orders.components

import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.orders.model.FormattedOrderItem

/**
 * Sample orders shown by the order card previews.
 */
internal fun mockFormattedOrdersList(): List<FormattedOrderItem> = listOf(
    FormattedOrderItem.empty().copy(
        id = "1001",
        instrumentName = "EURUSD",
        instrumentDescription = "Euro vs US Dollar",
        profitLoss = ProfitLossResult("+12.50 USD", PlState.POSITIVE),
        investedAmount = "100.00 USD",
        openCurrentPrice = "1.08510 / 1.08635",
        openDate = "01/02/2025, 10:15:00",
        tradingStatus = "MARKET_OPEN",
    )
)
