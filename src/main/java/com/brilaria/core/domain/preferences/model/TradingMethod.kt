package com.brilaria.core.domain.preferences.model

/**
 * The way of trading the user chose: on his own, by copying leaders, or not chosen yet.
 */
enum class TradingMethod {
    SELF,
    COPY,
    ANY,
    UNDEFINED,
}
