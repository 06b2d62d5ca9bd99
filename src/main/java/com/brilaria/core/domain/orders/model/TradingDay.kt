/*
 * Marks one weekday as active or not and tells whether it falls on today.
 */
package com.brilaria.core.domain.orders.model

import java.time.LocalDate

data class TradingDay(
    val tradingDayOfWeek: TradingDayOfWeek,
    val isActive: Boolean
) {
    /**
     * LocalDate.now() uses the system default time zone, so the answer changes at local midnight.
     */
    fun isToday(): Boolean = LocalDate.now().dayOfWeek == tradingDayOfWeek.dayOfWeek
}
