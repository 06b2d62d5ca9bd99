/*
 * Builds a remembered Vico horizontal line decoration at a fixed y value, drawn 2dp thick in the
 * theme's secondary color with a rounded, translucent label above it. The y position and label
 * text are given to Vico as lambdas that ignore the chart's ExtraStore. Each lambda is re-created
 * only when its inputs change.
 */
package com.brilaria.designsystem.component.chart.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.decoration.rememberHorizontalLine
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.core.cartesian.decoration.HorizontalLine
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.shape.Shape
import com.brilaria.designsystem.theme.ForexTheme

@Composable
fun rememberAverageLine(value: Float, formattedValue: String?): HorizontalLine {
    val line = rememberLineComponent(
        color = ForexTheme.colors.secondary,
        thickness = 2.dp,
    )
    val labelComponent = rememberTextComponent(
        color = ForexTheme.colors.primaryOnLight.copy(alpha = .7f),
        background = rememberShapeComponent(
            ForexTheme.colors.translucentSurface,
            Shape.rounded(12)
        ),
        padding = Dimensions(
            startDp = 6f,
            topDp = 4f,
            endDp = 6f,
            bottomDp = 4f,
        ),
        margins = Dimensions(startDp = 0f, topDp = 0f, endDp = 0f, bottomDp = 4f),
    )
    // Keyed only on value; the lambda widens the Float to Double, so 1.5f yields 1.5.
    val yFormatter = remember(value) {
        { _: ExtraStore -> value.toDouble() }
    }
    // Both keys are needed because the fallback text depends on value: a null formattedValue with
    // 1.5f shows "1.5".
    val labelFormatter = remember(formattedValue, value) {
        { _: ExtraStore -> formattedValue ?: value.toString() }
    }
    return rememberHorizontalLine(
        y = yFormatter,
        line = line,
        labelComponent = labelComponent,
        label = labelFormatter,
    )
}
