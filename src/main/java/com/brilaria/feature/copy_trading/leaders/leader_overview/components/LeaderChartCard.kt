/*
 * Renders a card with a title row, a chart-type button, a row of period options and a chart body
 * picked from the chart model's own type. The card holds no state of its own. The caller passes in
 * the current type, period and chart, gets choices back through the callbacks, and then supplies a
 * new chart. An empty y series shows an empty state instead of any chart. Two private helpers
 * build the average label, one as a short number and one as a rounded percentage.
 */
package com.brilaria.feature.copy_trading.leaders.leader_overview.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brilaria.core.domain.chart.model.ChartModel
import com.brilaria.core.domain.chart.model.ChartType
import com.brilaria.core.domain.chart.model.suggestedBottomStepSpacing
import com.brilaria.core.domain.chart.model.suggestedLabelFormat
import com.brilaria.designsystem.R
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.component.ForexCard
import com.brilaria.designsystem.component.ForexSettingSelectableOption
import com.brilaria.designsystem.component.chart.GainChart
import com.brilaria.designsystem.component.chart.LeaderOverviewChart
import com.brilaria.designsystem.component.chart.RiskHistoryChart
import com.brilaria.designsystem.component.chart.components.LegendComponent
import com.brilaria.designsystem.component.chart.util.RiskUtil
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.util.short
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.mapper.LegendMapper
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.model.LeaderChartPeriod
import com.brilaria.feature.copy_trading.leaders.leader_overview.components.model.LeaderChartType
import kotlin.math.roundToInt

/**
 * Every parameter has a default, so previews can call it bare. The body below branches on
 * chart.type, while the header button shows currentType, so only the caller keeps the two in step.
 */
@Composable
internal fun LeaderChartCard(
    modifier: Modifier = Modifier,
    chart: ChartModel = ChartModel(),
    currentType: LeaderChartType = LeaderChartType.FOLLOWERS,
    currentPeriod: LeaderChartPeriod = LeaderChartPeriod.YEAR,
    onTypeChoose: () -> Unit = {},
    onPeriodSelected: (LeaderChartPeriod) -> Unit = {},
) {
    // animateContentSize smooths the height change when the body swaps between the empty state and
    // charts of different heights.
    ForexCard(
        modifier
            .animateContentSize(),
    ) {
        // The 300dp minimum height keeps the card from shrinking when the empty state is shown
        // instead of a chart.
        Column(
            modifier = Modifier
                .padding(top = 8.dp, start = 16.dp, end = 16.dp, bottom = 16.dp)
                .heightIn(min = 300.dp)
                .fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource("leaders_details_chart_title"),
                    color = ForexTheme.colors.primaryOnLight,
                    style = ForexTheme.typography.title3SemiBold16,
                )

                // The click carries no type, so the caller decides how the next type is picked and
                // reports it back through currentType.
                TextButton(onClick = onTypeChoose) {
                    Text(
                        text = currentType.title,
                        color = ForexTheme.colors.primaryOnLight,
                        style = ForexTheme.typography.subtitle1Regular16,
                    )

                    // The chevron is turned a quarter turn, and its description is null so
                    // accessibility reads only the type text.
                    Icon(
                        modifier = Modifier.rotate(90f).padding(4.dp),
                        painter = painterResource(R.drawable.ic_chevron_16),
                        tint = ForexTheme.colors.primaryOnLight,
                        contentDescription = null,
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // There is one option per enum entry, in declaration order, spread across the row.
                // Tapping only reports the period, so the highlight moves only after the caller
                // passes a new currentPeriod.
                LeaderChartPeriod.values().forEach { period ->
                    ForexSettingSelectableOption(
                        modifier = Modifier.widthIn(min = 56.dp),
                        text = period.title.asUiText,
                        isSelected = period == currentPeriod,
                        onSelected = { onPeriodSelected(period) },
                    )
                }
            }

            // key(chart) throws away and rebuilds the subtree whenever the chart model changes by
            // equality. Any state remembered inside a chart therefore resets for new data instead
            // of carrying over.
            key(chart) {
                // The check runs first, so none of the chart composables below ever receives an
                // empty y series.
                if (chart.yCollection.isEmpty()) {
                    ChartEmptyState()
                } else {
                    when (chart.type) {
                        // These three types share one line chart that takes explicit bounds, an
                        // average line and a cap on the number of y items.
                        ChartType.FOLLOWERS,
                        ChartType.BALANCE,
                        ChartType.EQUITY,
                        -> {
                            // A null average yields a null label, so the chart gets no average
                            // text in that case.
                            LeaderOverviewChart(
                                modifier = Modifier.padding(top = 24.dp),
                                yMax = chart.yMax,
                                yMin = chart.yMin,
                                averageValue = chart.averageValue,
                                averageFormatted = formatChartAverageLabel(chart.averageValue),
                                maxYItemCount = chart.maxYItemCount,
                                yCollection = chart.yCollection,
                                xCollection = chart.xCollection,
                                xAxisStepSpacing = chart.suggestedBottomStepSpacing,
                                dateFormat = chart.suggestedLabelFormat,
                            )
                        }

                        ChartType.RISK -> {
                            // Each legend pair from LegendMapper has its first element turned into
                            // a colour through RiskUtil's riskToColor extension, and its second
                            // element is kept as it is.
                            LegendComponent(
                                modifier = Modifier.padding(top = 24.dp),
                                items = LegendMapper
                                    .getRiskLegendItems()
                                    .map { with(RiskUtil) { it.first.riskToColor() } to it.second },
                            )

                            // The risk chart gets bounds and series but no average or x step
                            // spacing.
                            RiskHistoryChart(
                                modifier = Modifier.padding(top = 16.dp),
                                yMax = chart.yMax,
                                yMin = chart.yMin,
                                yCollection = chart.yCollection,
                                xCollection = chart.xCollection,
                                dateFormat = chart.suggestedLabelFormat,
                            )
                        }

                        ChartType.GAIN -> {
                            // The gain chart takes no y bounds, and its average is shown as a
                            // percentage rather than a short number.
                            GainChart(
                                modifier = Modifier.padding(top = 24.dp),
                                yCollection = chart.yCollection,
                                xCollection = chart.xCollection,
                                averageValue = chart.averageValue,
                                averageFormatted = formatChartAverageLabelAsPercentage(chart.averageValue),
                                xAxisStepSpacing = chart.suggestedBottomStepSpacing,
                                dateFormat = chart.suggestedLabelFormat,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun formatChartAverageLabel(value: Float?): String? {
    // Null maps to null so callers can pass it straight through. Otherwise the label is the
    // localized prefix, a space, then value.short().
    return value?.let {
        val prefix = stringResource("leaders_details_chart_avg_annotation")
        val content = value.short()
        "$prefix $content"
    }
}

@Composable
private fun formatChartAverageLabelAsPercentage(value: Float?): String? {
    return value?.let {
        val prefix = stringResource("leaders_details_chart_avg_annotation")
        // The fraction is scaled to a whole percent. For example, 0.1234 becomes 12.34, which
        // rounds to 12 and gives "12%". A tie such as 0.125 becomes 12.5, which roundToInt rounds
        // up to 13.
        val content = "${(value * 100).roundToInt()}%"
        "$prefix $content"
    }
}

@Preview
@Composable
private fun Preview() {
    // Only the y series is set, so the header shows the default FOLLOWERS type and YEAR period.
    LeaderChartCard(
        chart = ChartModel(
            yCollection = listOf(0.0, 1.0, 1.0, 2.0, 4.0, 1.0)
        )
    )
}

@Preview
@Composable
private fun PreviewRisk() {
    // The header shows RISK, but the body still follows the chart model's type, which this preview
    // leaves at its default.
    LeaderChartCard(
        chart = ChartModel(
            yCollection = listOf(0.0, 1.0, 1.0, 2.0, 4.0, 1.0)
        ),
        currentType = LeaderChartType.RISK,
    )
}
