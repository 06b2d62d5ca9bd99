/*
 * Side of a market trade, with a localized label for each side.
 */
package com.brilaria.feature.self_trading.shared_data.components.instruments.model

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.localization.composable.stringResource

enum class MarketTradeDirection {
    BUY, SELL;

    /**
     * Can be read only from composable code, because each side looks up its label through
     * stringResource by key.
     */
    val title: String
        @Composable
        get() = when(this) {
            BUY -> stringResource("order_buy")
            SELL -> stringResource("order_sell")
        }
}
