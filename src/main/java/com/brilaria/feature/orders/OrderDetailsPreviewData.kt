package com.brilaria.feature.orders

import com.brilaria.core.domain.balance.model.PlState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.core.domain.orders.model.FormattedOrderDetails

/**
 * Sample open order shown by the order details preview.
 */
internal val previewOrder = FormattedOrderDetails.empty().copy(
    instrumentName = "EURUSD",
    profitLossResult = ProfitLossResult("+12.50 USD", PlState.POSITIVE),
    investmentAmount = "100.00 USD",
    openCurrentPrice = "1.08510 / 1.08635",
    commission = "0.00",
    swap = "-0.12",
    instrumentSubType = "Forex",
    orderOpenTime = "01/02/2025, 10:15:00",
)
