/*
 * Draws a gain chart with Vico, stacking a column layer and a line layer in one cartesian chart.
 * The chart has a percentage-labelled start axis and a rotated, date-labelled bottom axis. The y
 * values enter through a single line-layer model built from yCollection. xCollection is read only
 * by the bottom-axis formatter to turn positions into date labels. An average-line decoration is
 * added only when averageValue is given, and scrolling is turned off so the full-width layout
 * shows every point at once.
 */
package com.brilaria.designsystem.component.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.brilaria.designsystem.component.chart.components.chartHorizontalDateValueFormatter
import com.brilaria.designsystem.component.chart.components.chartVerticalPercentageFormatter
import com.brilaria.designsystem.component.chart.components.dashedAxisComponent
import com.brilaria.designsystem.component.chart.components.defaultAxisValueOverrider
import com.brilaria.designsystem.component.chart.components.forexChartLabelComponent
import com.brilaria.designsystem.component.chart.components.rememberAverageLine
import com.brilaria.designsystem.component.chart.style.gainColumnProvider
import com.brilaria.designsystem.component.chart.style.gainLineProvider
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

/**
 * Draws one chart from yCollection. When xCollection is omitted it defaults to the indices of
 * yCollection, so three values give 0.0, 1.0 and 2.0. yMin and yMax, when non-null, go to the line
 * layer's axis value overrider. dateFormat is passed to both the bottom label component and its
 * value formatter, so the two use the same pattern.
 */
@Composable
@Suppress("LongParameterList")
fun GainChart(
    modifier: Modifier = Modifier,
    yMax: Float? = null,
    yMin: Float? = null,
    yCollection: List<Double>,
    xCollection: List<Double> = List(yCollection.size) { it.toDouble() },
    averageValue: Float? = null,
    averageFormatted: String? = null,
    xAxisStepSpacing: Int = 1,
    dateFormat: String
) {
    val columns = columnChartColors()
    val lines = lineChartColors()
    // Column colors and the shared corner radius are combined into per-series column styles, which
    // ColumnProvider.series applies in list order.
    val defaultColumns = gainColumnProvider(columns, columnCornerRadius)
    val defaultLines = gainLineProvider(lines)

    val chart = rememberCartesianChart(
        rememberColumnCartesianLayer(
            columnProvider = ColumnCartesianLayer.ColumnProvider.series(defaultColumns)
        ),
        rememberLineCartesianLayer(
            lineProvider = LineCartesianLayer.LineProvider.series(defaultLines),
            axisValueOverrider = defaultAxisValueOverrider(yMin, yMax)
        ),
        startAxis = rememberStartAxis(
            line = null,
            label = forexChartLabelComponent(),
            valueFormatter = chartVerticalPercentageFormatter(),
            tick = null,
            guideline = dashedAxisComponent()
        ),
        bottomAxis = rememberBottomAxis(
            line = dashedAxisComponent(),
            label = forexChartLabelComponent(dateFormat = dateFormat),
            labelRotationDegrees = 270f,
            valueFormatter = chartHorizontalDateValueFormatter(
                dateFormat,
                xCollection
            ),
            tick = null,
            guideline = null,
            itemPlacer = remember(xAxisStepSpacing) {
                // The item placer is remembered with xAxisStepSpacing as its key, so it is rebuilt
                // only when the spacing changes. A spacing of 2 labels every second x position.
                // Extreme-label padding keeps the first and last rotated labels inside the chart.
                HorizontalAxis.ItemPlacer.default(
                    spacing = xAxisStepSpacing,
                    addExtremeLabelPadding = true
                )
            }
        ),
        horizontalLayout = HorizontalLayout.FullWidth(),
        decorations = if (averageValue != null) {
            // The decoration is built only for a non-null averageValue, and averageFormatted may
            // still be null here.
            listOf(
                rememberAverageLine(
                    value = averageValue,
                    formattedValue = averageFormatted
                )
            )
        } else {
            emptyList()
        }
    )

    // With scrolling off and HorizontalLayout.FullWidth, every x position is squeezed into the
    // available width instead of panning.
    val scrollState = rememberVicoScrollState(
        scrollEnabled = false
    )

    // The series carries y values only, so Vico places them at indices 0, 1, 2 and so on. The
    // bottom-axis formatter maps those positions back through xCollection.
    val model = CartesianChartModel(
        LineCartesianLayerModel.build { series(yCollection) }
    )

    CartesianChartHost(
        chart = chart,
        model = model,
        modifier = modifier,
        scrollState = scrollState
    )
}

@Composable
private fun columnChartColors() = listOf(forexColors.primary)

@Composable
private fun lineChartColors() = listOf(forexColors.successButtonDefault, forexColors.dangerous)

/**
 * Corner radius shared by every column style built in GainChart.
 */
private val columnCornerRadius = 2.dp

@Preview
@Composable
private fun Preview() {
    ForexTheme {
    }
}
