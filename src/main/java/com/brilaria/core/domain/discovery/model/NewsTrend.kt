package com.brilaria.core.domain.discovery.model

/**
 * Trend filter of the news list; ALL lets every trend through.
 */
enum class NewsTrend {
    ALL,
    BULLISH,
    BEARISH,
    NEUTRAL,
}
