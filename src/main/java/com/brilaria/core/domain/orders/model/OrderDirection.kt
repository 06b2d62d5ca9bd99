package com.brilaria.core.domain.orders.model

/**
 * Side of an order: a buy has a positive amount, a sell a negative one.
 */
enum class OrderDirection {
    BUY,
    SELL,
}
