package com.brilaria.core.domain.chart.model

/**
 * Time span a leader's chart covers.
 */
enum class Period {
    WEEK,
    ONE_MONTH,
    QUARTER,
    HALF_YEAR,
    YEAR,
}
