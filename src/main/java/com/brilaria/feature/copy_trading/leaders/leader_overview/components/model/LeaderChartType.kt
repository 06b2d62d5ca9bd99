/*
 * Enumerates the chart kinds shown for a leader, each wrapping the domain ChartType it stands for
 * and exposing a localized title read during composition.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components.model

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.chart.model.ChartType
import com.brilaria.designsystem.localization.composable.stringResource

enum class LeaderChartType(val type: ChartType) {
    FOLLOWERS(ChartType.FOLLOWERS),
    EQUITY(ChartType.EQUITY),
    RISK(ChartType.RISK),
    GAIN(ChartType.GAIN),
    BALANCE(ChartType.BALANCE);

    val title: String
        @Composable get() = when (this) {
            FOLLOWERS -> stringResource("leaders_details_chart_followers_title")
            EQUITY -> stringResource("leaders_details_chart_equity_title")
            // RISK uses the risk-history key, while the other keys match their constant names.
            RISK -> stringResource("leaders_details_chart_risk_history_title")
            GAIN -> stringResource("leaders_details_chart_gain_title")
            BALANCE -> stringResource("leaders_details_chart_balance_title")
        }
}
