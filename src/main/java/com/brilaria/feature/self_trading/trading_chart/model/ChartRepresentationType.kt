/*
 * Maps each chart drawing style from the core chart domain to the icon and localized title that
 * the chart settings screen shows. Each entry wraps exactly one ChartConstants.ChartType.
 * fromChartType converts a domain value back to an entry, while icon and getTitle supply the
 * display resources. Both icon and getTitle use a when with no else branch, so a new entry will
 * not compile until it has an icon and a title.
 */
package com.brilaria.feature.self_trading.trading_chart.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.brilaria.core.domain.chart.model.ChartConstants
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.composable.stringResource

enum class ChartRepresentationType(
    val type: ChartConstants.ChartType
) {
    BAR(ChartConstants.ChartType.BAR),
    CANDLE(ChartConstants.ChartType.CANDLE),
    LINE(ChartConstants.ChartType.LINE),
    AREA(ChartConstants.ChartType.AREA),
    HEIKIN_ASHI(ChartConstants.ChartType.HEIKIN_ASHI),
    HOLLOW_CANDLE(ChartConstants.ChartType.HOLLOW_CANDLE),
    BASELINE(ChartConstants.ChartType.BASELINE),
    HIGH_LOW(ChartConstants.ChartType.HIGH_LOW),
    COLUMNS(ChartConstants.ChartType.COLUMNS);

    @get:DrawableRes val icon: Int
        get() = when (this) {
            CANDLE -> R.drawable.ic_chart_candle
            AREA -> R.drawable.ic_chart_area
            BAR -> R.drawable.ic_chart_bars
            BASELINE -> R.drawable.ic_chart_baseline
            HEIKIN_ASHI -> R.drawable.ic_chart_heikin_ashi
            HOLLOW_CANDLE -> R.drawable.ic_chart_hollow_candle
            LINE -> R.drawable.ic_chart_line
            HIGH_LOW -> R.drawable.ic_chart_high_low
            COLUMNS -> R.drawable.ic_chart_columns
        }

    companion object {
        fun fromChartType(chartType: ChartConstants.ChartType): ChartRepresentationType {
            // Picks the first entry whose wrapped type equals the argument and falls back to BAR
            // when none matches, so callers always get a non-null entry.
            return entries.firstOrNull { it.type == chartType } ?: BAR
        }

        /**
         * Declared as an extension inside the companion, so it must be in scope before callers can
         * write entry.getTitle(). It is composable because it calls stringResource with a fixed
         * key for each entry.
         */
        @Composable
        fun ChartRepresentationType.getTitle() =
            when (this) {
                BAR -> stringResource("chart_settings_type_bars")
                CANDLE -> stringResource("chart_settings_type_candlestick")
                LINE -> stringResource("chart_settings_type_line")
                AREA -> stringResource("chart_settings_type_area")
                HEIKIN_ASHI -> stringResource("chart_settings_type_heiken_ashi")
                HOLLOW_CANDLE -> stringResource("chart_settings_type_hollow_candles")
                BASELINE -> stringResource("chart_settings_type_baseline")
                HIGH_LOW -> stringResource("chart_settings_type_high_low")
                COLUMNS -> stringResource("chart_settings_type_columns")
            }
    }
}
