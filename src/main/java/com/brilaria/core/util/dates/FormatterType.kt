package com.brilaria.core.util.dates

/**
 * The date/time formats DatesHelper.getFormatter hands out.
 */
enum class FormatterType {
    SHORT,
    MEDIUM,
    MEDIUM_SHORT,
    DATE_MEDIUM,
    DATE_TIME_MEDIUM,
    DATE_LONG,
    TIME_SHORT
}
