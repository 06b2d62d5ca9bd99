/*
 * Holds instrument details as preformatted strings, alongside lists of trading days and
 * trading-hours patterns, and derives a category from the spread type when the object is built.
 * The companion factory supplies a blank instance with every field empty.
 */
package com.brilaria.core.domain.orders.model

import com.brilaria.core.domain.instruments.util.getInstrumentGroupName

data class FormattedInstrumentInfo(
    val spreadType: String,
    val type: String,
    val currency: String,
    val spread: String,
    val minTradeAmount: String,
    val minStep: String,
    val pipSize: String,
    val numOfDigitsInPrice: String,
    val longSwap: String,
    val shortSwap: String,
    val tradingHours: String,
    val status: String,
    val leverage: String,
    val openCloseTime: String,
    val daysOfWeek: List<TradingDay>,
    val tradingHoursPattern: List<TradingHoursType>,
) {
    /**
     * Computed once, at construction, from spreadType. Because it is declared in the class body,
     * equals, hashCode, toString and component functions ignore it, while copy recomputes it from
     * whatever spreadType the copy receives.
     */
    val category: String = spreadType.getInstrumentGroupName()

    companion object {
        // Every string is empty and both lists are empty, so category here comes from an empty
        // spreadType.
        fun empty() = FormattedInstrumentInfo(
            spreadType = "",
            type = "",
            currency = "",
            spread = "",
            minTradeAmount = "",
            minStep = "",
            pipSize = "",
            numOfDigitsInPrice = "",
            longSwap = "",
            shortSwap = "",
            tradingHours = "",
            status = "",
            leverage = "",
            openCloseTime = "",
            daysOfWeek = emptyList(),
            tradingHoursPattern = emptyList(),
        )
    }
}
