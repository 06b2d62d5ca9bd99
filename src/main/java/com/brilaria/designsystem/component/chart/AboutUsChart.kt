/*
 * Draws a single numeric series as a scrollable Vico line chart: each y value is placed at its
 * index on the x axis, and xCollection is handed to the bottom-axis formatter. Theme colors and
 * screen density set the line, the gradient area under it, the circular points and the marker
 * indicator. The optional yMin and yMax go through defaultAxisValueOverrider, and the result
 * becomes the line layer's axis value overrider. The chart is first shown scrolled to its end.
 */
package com.brilaria.designsystem.component.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberEndAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.shader.verticalGradient
import com.patrykandpatrick.vico.core.cartesian.Scroll
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.data.LineCartesianLayerModel
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.shader.DynamicShader
import com.brilaria.designsystem.component.chart.components.CustomCartesianMarkerValueFormatter
import com.brilaria.designsystem.component.chart.components.chartEndVerticalDoubleValueFormatter
import com.brilaria.designsystem.component.chart.components.chartHorizontalValueFormatter
import com.brilaria.designsystem.component.chart.components.dashedAxisComponent
import com.brilaria.designsystem.component.chart.components.defaultAxisValueOverrider
import com.brilaria.designsystem.component.chart.components.forexChartLabelComponent
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.util.NumberFormats

/**
 * Points are paired with labels only by position: y values sit at x = 0, 1, 2…, while xCollection
 * is passed only to chartHorizontalValueFormatter. Its length is not checked against yCollection.
 */
@Composable
internal fun AboutUsChart(
    modifier: Modifier = Modifier,
    yMax: Float? = null,
    yMin: Float? = null,
    yCollection: List<Double>,
    xCollection: List<String>,
) {
    // An empty series is replaced by a single zero point so the chart always has data.
    val safeYCollection = if (yCollection.isEmpty()) listOf(0.0) else yCollection

    // The theme's success color tints only the gradient area under the line.
    val backgroundAreaColor = ForexTheme.colors.successButtonDefault
    // The primary color is used for the line, the point outline and the marker text, so those
    // three always match.
    val pointerColor = ForexTheme.colors.primary
    val pointerInnerColor = ForexTheme.colors.primaryBackground
    val density = LocalDensity.current
    // The 6 dp point size is turned into pixels, for example 12f at density 2. The same value
    // sizes the point component and the marker's indicatorRadius.
    val pointSize = with(density) { 6.dp.toPx() }

    // This is not wrapped in remember, so a new overrider is built from yMin and yMax on every
    // recomposition.
    val defaultRangeProvider = defaultAxisValueOverrider(yMin, yMax)

    // The remember calls inside have no keys, so the line and area fills keep the theme colors
    // they read on first composition.
    val cartesianChart = rememberCartesianChart(
        rememberLineCartesianLayer(
            lineProvider = LineCartesianLayer.LineProvider.series(
                rememberLine(
                    fill = remember { LineCartesianLayer.LineFill.single(fill(pointerColor)) },
                    areaFill = remember {
                        // The vertical gradient runs from the area color at 30% alpha down to
                        // fully transparent.
                        LineCartesianLayer.AreaFill.single(
                            fill(
                                DynamicShader.verticalGradient(
                                    arrayOf(
                                        backgroundAreaColor.copy(0.3f),
                                        backgroundAreaColor.copy(0f)
                                    )
                                )
                            )
                        )
                    },
                    pointProvider = LineCartesianLayer.PointProvider.single(
                        point = LineCartesianLayer.Point(
                            component = CircleComponent(
                                pointerInnerColor,
                                pointerColor,
                                pointSize,
                                with(LocalDensity.current) { 1.dp.toPx() },
                            ),
                            sizeDp = 16f,
                        )
                    ),
                    pointConnector = remember()
                    {
                        // The cubic connector is created once with curvature 0f, and remember
                        // keeps that same instance across recompositions.
                        LineCartesianLayer.PointConnector.cubic(0f)
                    }
                )
            ),
            axisValueOverrider = defaultRangeProvider
        ),
        endAxis = rememberEndAxis(
            line = null,
            label = forexChartLabelComponent(),
            tick = null,
            guideline = dashedAxisComponent(),
            valueFormatter = chartEndVerticalDoubleValueFormatter(),
        ),
        bottomAxis = rememberBottomAxis(
            label = forexChartLabelComponent(),
            line = dashedAxisComponent(),
            tick = null,
            guideline = null,
            valueFormatter = chartHorizontalValueFormatter(xCollection),
            itemPlacer = remember {
                // Setting addExtremeLabelPadding to true asks the default item placer to leave
                // room for the first and last bottom-axis labels.
                HorizontalAxis.ItemPlacer.default(
                    addExtremeLabelPadding = true
                )
            }
        ),
        marker = rememberMarker(
            labelPosition = AboutUsCartesianMarker.LabelPosition.AroundPoint,
            valueFormatter = CustomCartesianMarkerValueFormatter(
                decimalFormat = NumberFormats.chartDecimalFormat,
                textColor = pointerColor.toArgb()
            ),
            indicatorRadius = pointSize
        )
    )

    // The chart model is rebuilt from safeYCollection on every composition. Scrolling is enabled,
    // and Scroll.Absolute.End opens the chart at its last points.
    CartesianChartHost(
        chart = cartesianChart,
        model = CartesianChartModel(
            LineCartesianLayerModel.build {
                // X values are the indices of safeYCollection. For example, [1.5, 2.0, 3.2]
                // becomes the points (0, 1.5), (1, 2.0) and (2, 3.2), and an empty input becomes
                // the single point (0, 0.0).
                series(List(safeYCollection.size) { it }, safeYCollection.map { it })
            }
        ),
        modifier = modifier,
        scrollState = rememberVicoScrollState(
            scrollEnabled = true,
            initialScroll = Scroll.Absolute.End
        )
    )
}
