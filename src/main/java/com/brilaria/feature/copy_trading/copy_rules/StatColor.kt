package com.brilaria.feature.copy_trading.copy_rules

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilaria.designsystem.theme.ForexTheme

internal enum class StatColor {
    BLACK, RED, GREEN;

    companion object {
        /**
         * Null, exactly zero and NaN all give BLACK. For example, -0.5 gives RED and 2.0 gives
         * GREEN.
         */
        fun Double?.assignStatColor(): StatColor {
            return when {
                this == null -> BLACK
                this < 0.0 -> RED
                this > 0.0 -> GREEN
                else -> BLACK
            }
        }

        /**
         * Composable because it reads ForexTheme colors. BLACK falls through to primaryOnLight.
         */
        @Composable
        fun StatColor.getStatColor(): Color {
            return when (this) {
                RED -> ForexTheme.colors.dangerousPrimaryButtonDefault
                GREEN -> ForexTheme.colors.successButtonDefault
                else -> ForexTheme.colors.primaryOnLight
            }
        }
    }
}
