/*
 * Sorts a signed amount into three categories and maps each to a theme color. Null, zero and NaN
 * all become BLACK and render as primaryOnLight.
 */
package com.brilaria.feature.copy_trading.copy_rules

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilaria.designsystem.theme.ForexTheme

enum class StatColor {
    BLACK, RED, GREEN;

    companion object {
        /**
         * Examples: -5.0 gives RED and 5.0 gives GREEN. NaN fails both comparisons and falls
         * through to BLACK.
         */
        fun assignStatColor(amount: Double?): StatColor {
            return when {
                amount == null -> BLACK
                amount < 0.0 -> RED
                amount > 0.0 -> GREEN
                else -> BLACK
            }
        }

        @Composable
        fun getStatColor(statColor: StatColor): Color {
            return when (statColor) {
                RED -> ForexTheme.colors.dangerousPrimaryButtonDefault
                GREEN -> ForexTheme.colors.successButtonDefault
                else -> ForexTheme.colors.primaryOnLight
            }
        }
    }
}
