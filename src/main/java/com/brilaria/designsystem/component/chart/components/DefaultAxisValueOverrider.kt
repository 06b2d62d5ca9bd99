package com.brilaria.designsystem.component.chart.components

import androidx.compose.runtime.Composable
import com.patrykandpatrick.vico.core.cartesian.data.AxisValueOverrider
import kotlin.math.ceil
import kotlin.math.floor

/**
 * DefaultAxisValueOverrider
 * Создаёт fixed AxisValueOverrider для диапазона Y графика
 *
 * @param yMin Минимальное значение Y для графика
 * @param yMax Максимальное значение Y для графика
 * @return Vico AxisValueOverrider для фиксированного диапазона оси Y
 */
@Composable
internal fun defaultAxisValueOverrider(yMin: Float?, yMax: Float?): AxisValueOverrider {
    // Floor and ceil widen the range to whole numbers so data at the edges is never cut off, e.g.
    // 1.3..4.2 becomes 1.0..5.0. A null bound is passed on as null.
    return AxisValueOverrider.fixed(
        minY = yMin?.let { floor(it.toDouble()) },
        maxY = yMax?.let { ceil(it.toDouble()) }
    )
}
