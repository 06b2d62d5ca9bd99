/*
 * Maps a numeric risk level to a theme color; it is composable, so it can only be called during
 * composition.
 */
package com.brilaria.designsystem.component.chart.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilaria.designsystem.theme.forexColors

object RiskUtil {
    @Composable
    fun Double.riskToColor(): Color = when (this) {
        1.0 -> forexColors.successButtonDefault
        2.0 -> forexColors.warning
        3.0 -> forexColors.pinkBackground
        else -> forexColors.dangerousPrimaryButtonDefault
    }
}
