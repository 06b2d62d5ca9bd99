/*
 * Supplies the date label patterns and the default y item count, and derives a label format and a
 * bottom step spacing from a ChartModel's period.
 */
@file:JvmName("ChartModelKt")

package com.brilaria.core.domain.chart.model

const val DAY_MONTH_FORMAT = "d MMM"
const val MONTH_FORMAT = "MMM"

const val DEFAULT_MAX_Y_COUNT = 100

val ChartModel.suggestedLabelFormat: String
    get() = when (period) {
        Period.YEAR, Period.HALF_YEAR -> MONTH_FORMAT
        Period.ONE_MONTH, Period.QUARTER, Period.WEEK -> {
            // RISK charts keep month-only labels even for short periods.
            if (type == ChartType.RISK) MONTH_FORMAT else DAY_MONTH_FORMAT
        }
    }

val ChartModel.suggestedBottomStepSpacing: Int
    get() = when (period) {
        Period.YEAR, Period.HALF_YEAR -> 31
        Period.QUARTER -> 15
        Period.ONE_MONTH -> 3
        Period.WEEK -> 1
    }
