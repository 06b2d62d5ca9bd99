package com.brilaria.designsystem.component.chart.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent.MinWidth
import com.brilaria.designsystem.theme.ForexTheme

/**
 * ForexChartLabelComponent
 * Vico TextComponent для осей и секций графика
 *
 * @param style Стиль текста. По умолчанию caption2Regular12
 * @param dateFormat Формат даты для MinWidth. Пустая строка — фиксированная ширина
 * @return Vico TextComponent
 */
@Composable
internal fun forexChartLabelComponent(
    style: TextStyle = ForexTheme.typography.caption2Regular12,
    dateFormat: String = ""
): TextComponent {
    // Only the font size is taken from style; weight, family and color are not. An empty
    // dateFormat gives a fixed minimum width. Otherwise labels are at least as wide as the
    // dateFormat text.
    return rememberAxisLabelComponent(
        color = ForexTheme.colors.secondaryOnLight,
        textSize = style.fontSize,
        minWidth = if (dateFormat.isEmpty()) MinWidth.fixed() else MinWidth.text(dateFormat)
    )
}
