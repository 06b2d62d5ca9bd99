/*
 * Models segments of a trading schedule as break, closed or open variants, each with a fraction
 * and an integer period; the nested Type enum names the same three states without data.
 */
package com.brilaria.core.domain.orders.model

sealed interface TradingHoursType {
    val fraction: Float
    /**
     * IntRange includes both ends, so 0..3 covers four values.
     */
    val period: IntRange

    data class MarketBreak(
        override val fraction: Float,
        override val period: IntRange
    ) : TradingHoursType

    data class MarketClosed(
        override val fraction: Float,
        override val period: IntRange
    ) : TradingHoursType

    data class MarketOpen(
        override val fraction: Float,
        override val period: IntRange
    ) : TradingHoursType

    enum class Type {
        BREAK,
        CLOSED,
        OPEN,
    }
}
