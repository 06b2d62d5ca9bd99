/*
 * Groups the chart resolution and chart type enums, each found by its stored value, and exposes
 * their entry lists through inline getters.
 */
package com.brilaria.core.domain.chart.model

import kotlin.enums.EnumEntries

object ChartConstants {
    val resolutions: EnumEntries<Resolution>
        inline get() = Resolution.entries

    val chartTypes: EnumEntries<ChartType>
        inline get() = ChartType.entries

    /**
     * Minute resolutions are plain numbers, the hour entries are written in minutes (60, 240), and
     * day, week and month use a D, W or M suffix.
     */
    enum class Resolution(val value: String) {
        MINUTES_1(value = "1"),
        MINUTES_5(value = "5"),
        MINUTES_10(value = "10"),
        MINUTES_15(value = "15"),
        MINUTES_30(value = "30"),
        HOURS_1(value = "60"),
        HOURS_4(value = "240"),
        DAYS_1(value = "1D"),
        WEEKS_1(value = "1W"),
        MONTHS_1(value = "1M"),;

        companion object {
            /**
             * Returns null when nothing matches, unlike the fallbacks in CacheOption and
             * ChartPeriod.
             */
            fun getByValue(value: String) = entries.find { it.value == value }
        }
    }

    /**
     * The type codes skip numbers, so getByValue searches the stored codes instead of using
     * ordinals, and it returns null when nothing matches.
     */
    enum class ChartType(val type: Int) {
        BAR(type = 0),
        CANDLE(type = 1),
        LINE(type = 2),
        AREA(type = 3),
        HEIKIN_ASHI(type = 8),
        HOLLOW_CANDLE(type = 9),
        BASELINE(type = 10),
        HIGH_LOW(type = 12),
        COLUMNS(type = 13),;

        companion object {
            fun getByValue(type: Int) = entries.find { it.type == type }
        }
    }
}
