/*
 * Links each trading weekday to a short-title string key and its java.time DayOfWeek, which
 * TradingDay uses to compare against the current date.
 */
package com.brilaria.core.domain.orders.model

import java.time.DayOfWeek

@Suppress("MagicNumber")
enum class TradingDayOfWeek(val textKey: String, val dayOfWeek: DayOfWeek) {
    /**
     * Declaration order starts at Sunday, so ordinals differ from DayOfWeek: SUNDAY.ordinal is 0
     * while DayOfWeek.SUNDAY.ordinal is 6, so convert through dayOfWeek rather than ordinal.
     */
    SUNDAY(textKey = "market_info_sunday_title_short", DayOfWeek.SUNDAY),
    MONDAY(textKey = "market_info_monday_title_short", DayOfWeek.MONDAY),
    TUESDAY(textKey = "market_info_tuesday_title_short", DayOfWeek.TUESDAY),
    WEDNESDAY(textKey = "market_info_wednesday_title_short", DayOfWeek.WEDNESDAY),
    THURSDAY(textKey = "market_info_thursday_title_short", DayOfWeek.THURSDAY),
    FRIDAY(textKey = "market_info_friday_title_short", DayOfWeek.FRIDAY),
    SATURDAY(textKey = "market_info_saturday_title_short", DayOfWeek.SATURDAY);
}
