/*
 * Lists the chart timeframes, each wrapping one core Resolution. title gives the label as a UiText
 * string-resource reference, to be turned into text later. fromResolution maps a domain resolution
 * back to its entry.
 */
package com.brilaria.feature.self_trading.trading_chart.model

import com.brilaria.core.domain.chart.model.ChartConstants.Resolution
import com.brilaria.designsystem.R
import com.brilaria.designsystem.UiText

enum class TimeFramePeriod(val resolution: Resolution) {
    /** 1 minute */
    ONE_MIN(Resolution.MINUTES_1),

    /** 5 minutes */
    FIVE_MIN(Resolution.MINUTES_5),

    /** 15 minutes */
    FIFTEEN_MIN(Resolution.MINUTES_15),

    /** 30 minutes */
    THIRTY_MIN(Resolution.MINUTES_30),

    /** 1 hour */
    ONE_HOUR(Resolution.HOURS_1),

    /** 4 hours */
    FOUR_HOURS(Resolution.HOURS_4),

    /** 1 day */
    ONE_DAY(Resolution.DAYS_1),

    /** 1 week */
    ONE_WEEK(Resolution.WEEKS_1),

    /** 1 month */
    ONE_MONTH(Resolution.MONTHS_1);

    /**
     * A new UiText is built on each read. The when has no else branch, so every added entry needs
     * its own label key here.
     */
    val title: UiText
        get() = when (this) {
            ONE_MIN -> UiText.StringResource(R.string.chart_timeframe_1m)
            FIVE_MIN -> UiText.StringResource(R.string.chart_timeframe_5m)
            FIFTEEN_MIN -> UiText.StringResource(R.string.chart_timeframe_15m)
            THIRTY_MIN -> UiText.StringResource(R.string.chart_timeframe_30m)
            ONE_HOUR -> UiText.StringResource(R.string.chart_timeframe_1h)
            FOUR_HOURS -> UiText.StringResource(R.string.chart_timeframe_4h)
            ONE_DAY -> UiText.StringResource(R.string.chart_timeframe_1d)
            ONE_WEEK -> UiText.StringResource(R.string.chart_timeframe_1w)
            ONE_MONTH -> UiText.StringResource(R.string.chart_timeframe_1_m)
        }

    companion object {
        fun fromResolution(resolution: Resolution): TimeFramePeriod {
            // Returns the first entry wrapping the given resolution. A Resolution that no entry
            // here wraps yields ONE_HOUR instead of failing.
            return entries.firstOrNull { it.resolution == resolution } ?: ONE_HOUR
        }
    }
}
