/*
 * Draws a Compose chart with Vico that puts a column layer and a line layer on one set of axes,
 * with a dashed-guideline start axis, rotated bottom labels and an optional average-line
 * decoration. The chart's model holds one line series built from yCollection, while xCollection
 * and dateFormat go only to the bottom-axis label formatter. Layer colours come from the theme
 * helpers below, and the preview feeds a sampled sine wave through the same entry point.
 */
package com.brilaria.designsystem.component.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.AxisValueOverrider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.brilaria.designsystem.component.chart.components.dashedAxisComponent
import com.brilaria.designsystem.component.chart.components.forexChartLabelComponent
import com.brilaria.designsystem.component.chart.components.chartStartVerticalDoubleValueFormatter
import com.brilaria.designsystem.component.chart.components.chartHorizontalDateValueFormatter
import com.brilaria.designsystem.component.chart.components.rememberAverageLine
import com.brilaria.designsystem.component.chart.style.leaderColumnProvider
import com.brilaria.designsystem.component.chart.style.leaderLineProvider
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors
import kotlin.math.PI
import kotlin.math.sin

/**
 * Corner radius handed to leaderColumnProvider for every column of the column layer.
 */
private val columnCornerRadius = 2.dp

/**
 * yMin and yMax pin the y-range only when given, because a null bound lets Vico compute that end
 * itself. maxYItemCount sets how many start-axis labels are requested, and xCollection defaults to
 * the indices 0 to size minus 1.
 */
@Composable
fun LeaderOverviewChart(
    modifier: Modifier = Modifier,
    yMax: Float? = null,
    yMin: Float? = null,
    maxYItemCount: Int = 100,
    yCollection: List<Double>,
    xCollection: List<Double> = List(yCollection.size) { it.toDouble() },
    averageValue: Float? = null,
    averageFormatted: String? = null,
    xAxisStepSpacing: Int = 1,
    dateFormat: String,
) {
    // Scrolling is turned off, so the user cannot pan the chart. The average decoration is added
    // only when averageValue is non-null, and otherwise listOfNotNull yields an empty list.
    CartesianChartHost(
        chart =
            rememberCartesianChart(
                rememberColumnCartesianLayer(
                    ColumnCartesianLayer.ColumnProvider.series(
                        leaderColumnProvider(columnLayerColors = columnChartColors(), columnCornerRadius = columnCornerRadius),
                    ),
                ),
                rememberLineCartesianLayer(
                    lineProvider =
                        LineCartesianLayer.LineProvider.series(
                            leaderLineProvider(lineLayerColors = lineChartColors()),
                        ),
                    axisValueOverrider = AxisValueOverrider.fixed(minY = yMin?.toDouble(), maxY = yMax?.toDouble()),
                ),
                startAxis =
                    rememberStartAxis(
                        line = null,
                        label = forexChartLabelComponent(),
                        itemPlacer = remember(maxYItemCount) { VerticalAxis.ItemPlacer.count(count = { maxYItemCount }) },
                        valueFormatter = chartStartVerticalDoubleValueFormatter(),
                        tick = null,
                        guideline = dashedAxisComponent(),
                    ),
                bottomAxis =
                    rememberBottomAxis(
                        label =
                            forexChartLabelComponent(
                                dateFormat = dateFormat,
                            ),
                        line = dashedAxisComponent(),
                        labelRotationDegrees = 270f,
                        valueFormatter = chartHorizontalDateValueFormatter(dateFormat, xCollection),
                        itemPlacer =
                            remember(xAxisStepSpacing) {
                                // Built inside remember keyed on xAxisStepSpacing, so the placer
                                // is only rebuilt when the spacing changes. A spacing of 2 labels
                                // every second x step, and extreme-label padding keeps the end
                                // labels from being clipped.
                                HorizontalAxis.ItemPlacer.default(
                                    addExtremeLabelPadding = true,
                                    spacing = xAxisStepSpacing,
                                )
                            },
                        tick = null,
                        guideline = null,
                    ),
                horizontalLayout = HorizontalLayout.FullWidth(),
                decorations = listOfNotNull(averageValue?.let { rememberAverageLine(it, averageFormatted) }),
            ),
        model = CartesianChartModel(LineCartesianLayerModel.build { series(yCollection) }),
        modifier = modifier,
        scrollState = rememberVicoScrollState(scrollEnabled = false),
    )
}

/**
 * Reads the theme's primary colour during composition, so it must be called from a composable. The
 * single-entry list gives one colour for the single column series.
 */
@Composable
private fun columnChartColors(): List<Color> = listOf(forexColors.primary)

/**
 * Gives one colour for the single line series, taken from the theme's success-button colour.
 */
@Composable
private fun lineChartColors(): List<Color> = listOf(forexColors.successButtonDefault)

/**
 * Design-time preview only, so it is not reachable from app code.
 */
@Preview
@Composable
private fun Preview() {
    // Wrapped in ForexTheme so that forexColors resolves inside the colour helpers.
    ForexTheme {

        // Each sample advances by 2π/16, so the wave completes one cycle every 16 points. For
        // example, index 4 gives sin(π/2) = 1, and the 231 points span about 14 cycles. The x
        // values run from 1 to 231.
        LeaderOverviewChart(
            yCollection = List(231) { index ->
                sin((index * 2 * PI / 16)).toDouble()
            },
            xCollection = List(231) { index ->
                (index + 1).toDouble()
            },
            averageValue = 0.05f,
            dateFormat = "MMM dd. HH:mm",
        )
    }
}
