package com.brilaria.core.domain.historical.model

/**
 * Bar period of historical prices; [duration] is one bar in milliseconds and [id] names the period
 * in requests and cache keys, so valueOf maps an id back to its period.
 */
enum class HistoricalDataPeriod(val duration: Long) {
    ONE_MIN(60_000L),
    FIVE_MIN(5 * 60_000L),
    TEN_MIN(10 * 60_000L),
    FIFTEEN_MIN(15 * 60_000L),
    THIRTY_MIN(30 * 60_000L),
    ONE_HOUR(3_600_000L),
    FOUR_HOUR(4 * 3_600_000L),
    ONE_DAY(86_400_000L),
    ONE_WEEK(7 * 86_400_000L),
    ONE_MON(30 * 86_400_000L);

    val id: String get() = name
}
