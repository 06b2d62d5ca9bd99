package com.brilaria.feature.self_trading.trading_chart.screen.components.bottomsheets

import androidx.compose.runtime.Composable

import com.brilaria.core.domain.chart.model.ChartConstants

object ComposableSingletons {
    object TradingViewSettingsBottomSheetKt {
        /**
         * Fixed content: candle chart, one-minute resolution, backtesting on; the interval and
         * horizontal-line callbacks do nothing.
         */
        internal var lambda_1: @Composable () -> Unit = {
            TradingViewSettingsContent(
                chartType = ChartConstants.ChartType.CANDLE,
                resolution = ChartConstants.Resolution.MINUTES_1,
                isBacktesting = true,
                onIntervalClick = { _, _, _ -> },
                onHorizontalLine = { }
            )
        }
    }
}
