package com.brilaria.core.domain.calendar.model

/**
 * Which days of the economic calendar are asked for: today, tomorrow or a picked period.
 */
enum class CalendarType {
    TODAY,
    TOMORROW,
    PERIOD,
}
