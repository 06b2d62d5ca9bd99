package com.brilaria.designsystem.component.chart.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.common.shape.dashed
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.shape.Shape
import com.brilaria.designsystem.theme.ForexTheme

/**
 * DashedAxisComponent
 * Vico line component для пунктирной оси
 *
 * @param thickness Толщина линии
 * @param dashLength Длина штриха
 * @param gapLength Длина разрыва
 * @return Vico LineComponent
 */
@Composable
internal fun dashedAxisComponent(
    thickness: Float = 1.0f,
    dashLength: Dp = 1.dp,
    gapLength: Dp = 2.dp
): LineComponent {
    // Dashes get pill-shaped ends. With the defaults the pattern repeats every 3dp: a 1dp dash,
    // then a 2dp gap.
    return LineComponent(
        ForexTheme.colors.textIconDisabled.toArgb(),
        thickness,
        Shape.dashed(
            Shape.Pill,
            dashLength,
            gapLength
        )
    )
}
