/*
 * Holds the NewsFilters state; by default neither filter is picked and only NewsTrend.ALL is
 * enabled.
 */
package com.brilaria.feature.self_trading.discovery.news_filters

import com.brilaria.core.domain.discovery.model.NewsTrend

data class NewFiltersState(
    val timeframeTextKey: String = "chart_settings_timeframe",
    val timeframePicked: Boolean = false,
    val enabledTrends: List<NewsTrend> = listOf(NewsTrend.ALL),
    val trendPicked: Boolean = false,
)
