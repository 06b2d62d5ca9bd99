/*
 * Lists the chart time ranges a leader overview offers, each with a localized title and a mapping
 * to the domain Period of the same name.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components.model

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.chart.model.Period
import com.brilaria.designsystem.localization.composable.stringResource

enum class LeaderChartPeriod {
    WEEK,
    ONE_MONTH,
    QUARTER,
    HALF_YEAR,
    YEAR;

    val title: String
        /**
         * This getter is composable because the title is resolved through stringResource during
         * composition, and WEEK uses the seven-days key.
         */
        @Composable get() = when (this) {
            YEAR -> stringResource("leaders_details_chart_period_year_title")
            HALF_YEAR -> stringResource("leaders_details_chart_period_half_year_title")
            QUARTER -> stringResource("leaders_details_chart_period_quarter_title")
            ONE_MONTH -> stringResource("leaders_details_chart_period_one_month_title")
            WEEK -> stringResource("leaders_details_chart_period_seven_days_title")
        }

    /**
     * The exhaustive when means a new constant won't compile until it is mapped.
     */
    fun toModel(): Period = when (this) {
        YEAR -> Period.YEAR
        HALF_YEAR -> Period.HALF_YEAR
        QUARTER -> Period.QUARTER
        ONE_MONTH -> Period.ONE_MONTH
        WEEK -> Period.WEEK
    }
}
