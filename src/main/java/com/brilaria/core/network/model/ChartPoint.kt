package com.brilaria.core.network.model

/**
 * One point of a leader gain chart; the server sends it as the array [date, value].
 */
data class ChartPoint(
    val date: String,
    val value: Double
)
