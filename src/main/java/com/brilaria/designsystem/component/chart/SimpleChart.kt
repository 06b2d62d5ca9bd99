/*
 * SimpleChart draws a small line chart with Vico from a list of doubles, with no user scrolling.
 * The series is plotted with indices as x. Its line colors depend on whether the gain is positive.
 * The values flow from yCollection into a remembered builder lambda, then into a
 * LineCartesianLayerModel wrapped in a CartesianChartModel, which CartesianChartHost renders with
 * the remembered chart.
 */
package com.brilaria.designsystem.component.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.data.AxisValueOverrider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.brilaria.designsystem.component.chart.style.leaderLineProvider
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

@Composable
fun SimpleChart(
    modifier: Modifier = Modifier,
    yMax: Float? = null,
    yMin: Float? = null,
    yCollection: List<Double>,
    isGainPositive: Boolean
) {
    // An empty series is replaced by a single zero point
    val yList = yCollection.ifEmpty { listOf(0.0) }

    // Each branch pairs a file-level color with a theme color from forexColors, so only the second
    // color follows the light or dark theme.
    val colors = if (isGainPositive) listOf(positiveGainColor1, forexColors.simpleChartGradientPositive)
    else listOf(negativeGainColor1, forexColors.simpleChartGradientNegative)

    val leaderLineProvider = leaderLineProvider(colors, 1f)

    // yMin and yMax are passed on as Doubles, and a null bound stays null.
    val rangeProvider = AxisValueOverrider.fixed(minY = yMin?.toDouble(), maxY = yMax?.toDouble())

    val chart = rememberCartesianChart(
        rememberLineCartesianLayer(
            lineProvider = LineCartesianLayer.LineProvider.series(leaderLineProvider),
            axisValueOverrider = rangeProvider
        ),
        startAxis = rememberStartAxis(),
        bottomAxis = rememberBottomAxis()
    )

    // User scrolling is switched off.
    val scrollState = rememberVicoScrollState(scrollEnabled = false)

    // x values are the point indices
    val buildLineModel: LineCartesianLayerModel.BuilderScope.() -> Unit = remember(yList) {
        {
            series(List(yList.size) { it }, yList.map { it.toDouble() })
        }
    }

    // The model itself is rebuilt on every recomposition from the remembered builder.
    CartesianChartHost(
        chart = chart,
        model = CartesianChartModel(LineCartesianLayerModel.build(buildLineModel)),
        modifier = modifier,
        scrollState = scrollState,
    )
}

@Preview
@Composable
private fun PreviewLight() {
    // Both previews plot the same three rising values as a positive gain, once in each theme.
    ForexTheme {
        SimpleChart(
            yCollection = listOf(1.0, 2.0, 3.3),
            isGainPositive = true,
        )
    }
}

@Preview
@Composable
private fun PreviewDark() {
    ForexTheme(darkTheme = true) {
        SimpleChart(
            yCollection = listOf(1.0, 2.0, 3.3),
            isGainPositive = true,
        )
    }
}

/**
 * Color(Long) reads each constant below as a packed ARGB value.
 */
private val positiveGainColor1 = Color(POSITIVE_GAIN_COLOR)

private val negativeGainColor1 = Color(NEGATIVE_GAIN_COLOR_1)

private val negativeGainColor2 = Color(NEGATIVE_GAIN_COLOR_2)

private const val POSITIVE_GAIN_COLOR = 4287158947
private const val NEGATIVE_GAIN_COLOR_1 = 4294946480
private const val NEGATIVE_GAIN_COLOR_2 = 4294922854
