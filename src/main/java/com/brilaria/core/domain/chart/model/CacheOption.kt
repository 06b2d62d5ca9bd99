/*
 * Lists the chart cache settings, each with an integer value and a settings string key. getByValue
 * falls back to WIFI when no entry has the given value.
 */
package com.brilaria.core.domain.chart.model

enum class CacheOption(val value: Int) {
    NONE(0),
    WIFI(1),
    WIFI_INTERNET(2);

    fun toStringKey() = when (this) {
        NONE -> "settings_chart_cache_never"
        WIFI -> "settings_chart_cache_wifi"
        WIFI_INTERNET -> "settings_chart_cache_always"
    }

    companion object {
        fun getByValue(value: Int): CacheOption =
            entries.find { it.value == value } ?: WIFI
    }
}
