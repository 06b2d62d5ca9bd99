/*
 * Builds Vico styling for a leader overview chart: one rounded 8.dp column for each column color
 * and one solid line for each line color. The lines draw only a stroke, with a transparent area
 * and a cubic connector at curvature 1.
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
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.shape.Shape

@Composable
fun leaderColumnProvider(
    columnLayerColors:List<Color>,
    columnCornerRadius:Dp
): List<LineComponent> {
    return columnLayerColors.map { columnChartColor ->
        rememberLineComponent(columnChartColor,
            thickness = 8.dp,
            shape =  Shape.rounded(with(LocalDensity.current) { columnCornerRadius.toPx() })
        )
    }
}

@Composable
fun leaderLineProvider(
    lineLayerColors: List<Color>
): List<LineCartesianLayer.Line> {
    return lineLayerColors.map { lineChartColor ->
        val line = rememberLine(
            fill = remember {
                LineCartesianLayer.LineFill.single(
                    fill(lineChartColor)
                )
            },
            areaFill = remember {
                LineCartesianLayer.AreaFill.single(
                    fill(Color.Transparent),
                )
            },
            pointConnector = LineCartesianLayer.PointConnector.cubic(curvature = 1f)
        )
        line
    }
}
