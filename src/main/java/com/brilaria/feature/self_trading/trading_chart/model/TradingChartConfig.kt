/*
 * Holds compile-time constants for the chart: the bundled asset page URL, two theme names, hex
 * colours for buy/sell, take-profit, stop-loss and pending lines, label texts, id postfixes and a
 * default locale.
 */
package com.brilaria.feature.self_trading.trading_chart.model

internal class TradingChartConfig {

    companion object {
        const val CHART_URL = "file:///android_asset/charting_library/index.html"

        const val DARK_CHART = "Dark"
        const val LIGHT_CHART = "Light"
        /**
         * Buy and sell colours hold the same values in both themes, so changing one theme's entry
         * leaves the other unchanged.
         */
        const val PL_BUY_LIGHT_COLOR = "#169D5C"
        const val PL_SELL_LIGHT_COLOR = "#F84449"
        const val PL_BUY_DARK_COLOR = "#169D5C"
        const val PL_SELL_DARK_COLOR = "#F84449"

        const val TAKE_PROFIT_ID_POSTFIX = "111"
        const val STOP_LOSS_ID_POSTFIX = "222"
        const val STOP_LOSS_COLOR = "#FFBC00"
        const val TAKE_PROFIT_COLOR = "#149ECC"
        const val BODY_TEXT_COLOR = "#FFFFFF"
        const val BODY_DARK_TEXT_COLOR = "#202F3D"
        const val PENDING_COLOR = "#6D7174"

        /**
         * The trailing spaces are part of the label strings themselves, so any padding travels
         * with the constant.
         */
        const val TAKE_PROFIT = "TP   "
        const val STOP_LOSS = "SL   "
        const val PENDING_ORDER = "PENDING"

        const val CHART_DEFAULT_LOCALE = "en"
    }
}
