/*
 * Holds two composable lambdas that render NewsFilters in opposite states, one with only the trend
 * picked and one with only the timeframe picked, and every click callback left empty. Each builds
 * a NewFiltersState that keeps its default text key and trends.
 */
package com.brilaria.feature.self_trading.discovery.news_filters

import androidx.compose.runtime.Composable

/**
 * Each lambda is a val, so it is created once when this object is first used and then shared.
 */
object ComposableSingletonsNewsFiltersKt {
    // Filters with a trend picked and no timeframe picked.
    internal val trendPickedPreviewContent: @Composable () -> Unit = {
        NewsFilters(
            state = NewFiltersState(
                timeframePicked = false,
                trendPicked = true
            ),
            onTimeframeClick = {},
            onClearTimeframeClick = {},
            onTrendClick = {},
            onClearTrendClick = {},
        )
    }

    // Filters with a timeframe picked and no trend picked.
    internal val timeframePickedPreviewContent: @Composable () -> Unit = {
        NewsFilters(
            state = NewFiltersState(
                timeframePicked = true,
                trendPicked = false
            ),
            onTimeframeClick = {},
            onClearTimeframeClick = {},
            onTrendClick = {},
            onClearTrendClick = {},
        )
    }
}
