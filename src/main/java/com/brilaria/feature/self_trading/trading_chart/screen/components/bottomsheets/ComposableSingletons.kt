/*
 * Holds a composable lambda that shows the trading-view settings content with fixed starting
 * choices. Because it is a var, it can be replaced before it is invoked.
 */
package com.brilaria.feature.self_trading.trading_chart.screen.components.bottomsheets

import androidx.compose.runtime.Composable

import com.brilaria.core.domain.chart.model.ChartConstants

object ComposableSingletonsBottomSheets {
    /**
     * The nested object groups the lambda under the settings sheet's name, so callers reach it as
     * ComposableSingletonsBottomSheets.TradingViewSettingsBottomSheetKt.
     */
    object TradingViewSettingsBottomSheetKt {
        /**
         * Fixed content: candle chart, one-minute resolution, positions shown; the save and hide
         * callbacks do nothing.
         */
        internal var tradingViewSettingsPreviewContent: @Composable () -> Unit = {
            TradingViewSettingsContent(
                initiallySelectedChartType = ChartConstants.ChartType.CANDLE,
                initiallySelectedTimeFrame = ChartConstants.Resolution.MINUTES_1,
                isShowPositionsEnabled = true,
                onSave = { _, _, _ -> },
                onHide = { }
            )
        }
    }
}
