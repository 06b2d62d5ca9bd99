/*
 * Builds Vico styling for a gain chart: gainColumnProvider makes a rounded 8.dp column for each
 * color, and gainLineProvider makes one line for each color. Every line draws its stroke with the
 * first and last colors of the list as its two fills, and only the area fill uses that line's own
 * color.
 */
package com.brilaria.designsystem.component.chart.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.shader.verticalGradient
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.shader.DynamicShader
import com.patrykandpatrick.vico.core.common.shape.Shape

@Composable
fun gainColumnProvider(
    columnLayerColors:List<Color>,
    columnCornerRadius:Dp
): List<LineComponent> {
    return columnLayerColors.map { columnChartColor ->
        rememberLineComponent(
            columnChartColor,
            thickness = 8.dp,
            shape = Shape.rounded(with(LocalDensity.current) { columnCornerRadius.toPx() })
        )
    }
}


@Composable
fun gainLineProvider(
    lineLayerColors:List<Color>
): List<LineCartesianLayer.Line> {
    return lineLayerColors.map { lineChartColor ->
        val line = rememberLine(
            fill =remember { LineCartesianLayer.LineFill.double(
                fill(lineLayerColors.first()), fill(lineLayerColors.last())) },
            areaFill =remember { LineCartesianLayer.AreaFill.double(
                fill(
                    DynamicShader.verticalGradient(
                        arrayOf(
                            lineChartColor.copy(alpha = 0.2f),
                            lineChartColor.copy(alpha = 0f)
                        )
                    )
                ),  fill(Color.Transparent))
                },
            pointConnector =  LineCartesianLayer.PointConnector.cubic(curvature = 1f)
        )
        line
    }
}
