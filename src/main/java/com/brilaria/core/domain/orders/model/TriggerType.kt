package com.brilaria.core.domain.orders.model

/**
 * Which protective level of an order a price is for: take profit or stop loss.
 */
enum class TriggerType {
    TP,
    SL,
}
