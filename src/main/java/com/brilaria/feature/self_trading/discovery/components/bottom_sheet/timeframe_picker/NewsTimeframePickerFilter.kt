/*
 * Wraps the chosen news timeframe and picks the text key shown for it.
 */
package com.brilaria.feature.self_trading.discovery.components.bottom_sheet.timeframe_picker

data class NewsTimeframePickerFilter(
    val selectedTimeframe: NewsTimeframe = NewsTimeframe.ALL
) {
    fun titleKey(): String = when (selectedTimeframe) {
        NewsTimeframe.INTRADAY, NewsTimeframe.DAILY, NewsTimeframe.WEEKLY ->
            selectedTimeframe.titleKey

        // ALL shows a generic timeframe title instead of its own key.
        NewsTimeframe.ALL -> "chart_settings_timeframe"
    }
}
