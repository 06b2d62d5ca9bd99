/*
 * Lists chart periods, each with a value string and a label.
 */
package com.brilaria.core.domain.chart.model

import android.text.TextUtils

enum class ChartPeriod(var value: String, var label: String) {
    ONE_MIN("1M", "1"),
    FIVE_MIN("5M", "5"),
    TEN_MIN("10M", "10"),
    FIFTEEN_MIN("15M", "15"),
    THIRTY_MIN("30M", "30"),
    ONE_HOUR("1H", "60"),
    FOUR_HOURS("4H", "240"),
    ONE_DAY("day", "1D"),
    ONE_WEEK("week", "1W"),
    ONE_MONTH("month", "1M");

    companion object {
        /**
         * Matches on label, not value, and falls back to FIFTEEN_MIN. For example, "1D" gives
         * ONE_DAY, while "day" matches no label and gives FIFTEEN_MIN.
         */
        fun ofValue(value: String): ChartPeriod {
            return entries.firstOrNull { TextUtils.equals(value, it.label) }
                ?: FIFTEEN_MIN
        }
    }
}
