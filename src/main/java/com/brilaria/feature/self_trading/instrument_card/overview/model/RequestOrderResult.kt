/*
 * Models the states of an order request: separate loading states for buy and sell, a formatted
 * error on failure, or the placed order on success.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.model

import com.brilaria.core.domain.instruments.model.PlacedOrder

/**
 * Because the class is sealed, a when over it can cover all four cases without an else branch.
 */
sealed class RequestOrderResult {
    data object BuyLoading : RequestOrderResult()
    data object SellLoading : RequestOrderResult()

    data class Error(
        val error: RequestOrderFormattedException
    ) : RequestOrderResult()

    data class Result(
        val result: PlacedOrder
    ) : RequestOrderResult()
}

/**
 * True while a buy or a sell request is pending.
 */
val RequestOrderResult?.isLoading: Boolean
    get() = this is RequestOrderResult.BuyLoading || this is RequestOrderResult.SellLoading
