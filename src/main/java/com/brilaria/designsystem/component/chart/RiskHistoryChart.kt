/*
 * Draws a risk history as a Vico column chart, one column per entry of yCollection, each colored
 * from its own value through riskToColor. Each value becomes a separate series that is zero
 * everywhere except at its own index, and stacking those series leaves one visible column per
 * position. The bottom axis turns positions into date labels using xCollection and dateFormat,
 * rotated upright, while scrolling is turned off.
 */
package com.brilaria.designsystem.component.chart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.core.cartesian.HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.brilaria.designsystem.component.chart.components.chartHorizontalDateValueFormatter
import com.brilaria.designsystem.component.chart.components.dashedAxisComponent
import com.brilaria.designsystem.component.chart.components.defaultAxisValueOverrider
import com.brilaria.designsystem.component.chart.components.forexChartLabelComponent
import com.brilaria.designsystem.component.chart.style.columnProvider
import com.brilaria.designsystem.component.chart.util.RiskUtil.riskToColor
import com.brilaria.designsystem.theme.ForexTheme

/**
 * Passed to columnProvider as dp for the column thickness.
 */
private const val BAR_THICKNESS_DP = 200f
private const val BAR_CORNER_PERCENT = 12

@Composable
fun RiskHistoryChart(
    modifier: Modifier = Modifier,
    yMax: Float? = null,
    yMin: Float? = null,
    yCollection: List<Double>,
    xCollection: List<Double> = emptyList(),
    dateFormat: String
) {
    // Holds one color per value, in the same order as the series built below, so series i is
    // paired with color i.
    val columnChartColor = columnChartColors(yCollection)

    // Stacked merging matters because every position holds one nonzero series and zeros from the
    // rest, so each column's height equals its own value.
    val chart = rememberCartesianChart(
        rememberColumnCartesianLayer(
            columnProvider = ColumnCartesianLayer.ColumnProvider.series(
                columnProvider(
                    columnChartColor,
                    thickness = BAR_THICKNESS_DP.dp,
                    shapeCornerRadius = BAR_CORNER_PERCENT
                )
            ),
            mergeMode = { ColumnCartesianLayer.MergeMode.Stacked },
            axisValueOverrider = defaultAxisValueOverrider(yMin, yMax)
        ),
        bottomAxis = rememberBottomAxis(
            line = null,
            label = forexChartLabelComponent(
                dateFormat = dateFormat
            ),
            labelRotationDegrees = 270f,
            valueFormatter = chartHorizontalDateValueFormatter(
                dateFormat = dateFormat,
                collection = xCollection
            ),
            tick = null,
            guideline = dashedAxisComponent()
        ),
        horizontalLayout = HorizontalLayout.FullWidth()
    )

    // Scrolling is disabled, so the chart stays fixed within its bounds.
    val scrollState = rememberVicoScrollState(scrollEnabled = false)

    // Each value gets its own series so that every column can be colored separately.
    val columnChartModelProducer = ColumnCartesianLayerModel.build {
        val size = yCollection.size
        // For values [10, 20] this builds x = [0, 1] twice, with y = [10, 0] and then [0, 20]. An
        // empty yCollection adds no series at all.
        yCollection.forEachIndexed { index, value ->
            this.series(List(size) { it.toDouble() }, List(size) { if (it == index) value else 0 })
        }
    }

    CartesianChartHost(
        chart = chart,
        model = CartesianChartModel(columnChartModelProducer),
        modifier = modifier,
        scrollState = scrollState,
    )
}

@Composable
private fun columnChartColors(
    yCollection: List<Double>
): List<Color> {
    // Maps each value to its color, keeping the order and size of yCollection.
    return yCollection.map { it.riskToColor() }

}

@Preview(device = Devices.DESKTOP)
@Composable
private fun Preview() {
    ForexTheme {
        // Nine values paired with nine x entries, so every column gets a label.
        RiskHistoryChart(
            modifier = Modifier,
            yCollection = listOf(10.0, 20.0, 30.0, 40.0, 50.0, 60.0, 70.0, 80.0, 90.0),
            xCollection = listOf(
                0.0,
                0.1,
                0.2,
                0.3,
                0.4,
                0.5,
                0.6,
                0.7,
                0.8
            ), dateFormat = "dd thg M"
        )
    }
}
