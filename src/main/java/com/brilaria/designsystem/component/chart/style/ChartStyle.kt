/*
 * Builds Vico chart styling for Compose: columnProvider turns each color into a rounded column
 * component, and leaderLineProvider builds a single gradient line with a fading area under it.
 * Both functions must run during composition because they use remember-based builders and read
 * LocalDensity.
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
import com.patrykandpatrick.vico.compose.common.shader.horizontalGradient
import com.patrykandpatrick.vico.compose.common.shader.verticalGradient
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.shader.DynamicShader
import com.patrykandpatrick.vico.core.common.shape.Shape

@Composable
fun columnProvider(
    columnLayerColors: List<Color>,
    thickness: Dp = 8.dp,
    shapeCornerRadius: Any = 40
): List<LineComponent> {
    // Each color yields one column component, in list order, so an empty color list gives an empty
    // result.
    return columnLayerColors.map { columnChartColor ->
        // An Int is taken as a corner percentage, a Dp as a corner size
        val shape = when (shapeCornerRadius) {
            is Int -> Shape.rounded(allPercent = shapeCornerRadius)
            is Dp -> {
                // This Shape.rounded overload takes pixels, so the Dp is converted with the
                // current density; for example, 4.dp at density 2.5 gives 10f.
                val cornerRadiusPx = with(LocalDensity.current) { shapeCornerRadius.toPx() }
                Shape.rounded(cornerRadiusPx)
            }
            else ->  Shape.rounded(allPercent = 40)
        }
        rememberLineComponent(
            columnChartColor,
            thickness = thickness,
            shape = shape
        )
    }
}


@Composable
fun leaderLineProvider(
    lineLayerColors:List<Color>,
    pointConnectorCurvature: Float?=null
): List<LineCartesianLayer.Line> {
    // At least two colors are needed, because the stroke gradient runs from the first color to the
    // second; with fewer, first() or [1] throws.
    val line = rememberLine(
        fill = remember{
            LineCartesianLayer.LineFill.single(
                fill(
                    DynamicShader.horizontalGradient(
                        arrayOf(
                            lineLayerColors.first(), lineLayerColors[1]
                        )
                    )
                )
            )
        },
        areaFill = remember{
            // The area fades vertically from the last color to the same color with alpha 0.
            LineCartesianLayer.AreaFill.single(
                fill(
                    DynamicShader.verticalGradient(
                        arrayOf(
                            lineLayerColors.last(),
                            lineLayerColors.last().copy(alpha = 0f)
                        )
                    )
                )
            )
        },
        pointConnector =  remember { LineCartesianLayer.PointConnector.cubic(
            curvature = pointConnectorCurvature?: 0.5f) }
    )
    return listOf(line)
}
