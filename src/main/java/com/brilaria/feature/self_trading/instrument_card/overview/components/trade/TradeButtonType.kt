/*
 * Maps each trade side to its localized titles, theme colors and numeric direction, so buttons and
 * confirmation screens read everything from one value. The title and color functions are
 * composable because they read localized strings and theme colors, so they run only during
 * composition; isBuy and tradeDirection are plain properties usable anywhere.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.components.trade

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.brilaria.designsystem.localization.composable.stringResource
import com.brilaria.designsystem.theme.forexColors

enum class TradeButtonType {

    BUY,
    SELL;

    @Composable
    fun getTitle(): String {
        return when (this) {
            BUY -> stringResource(key = "instrument_order_opening_confirmation_buy")
            SELL -> stringResource(key = "instrument_order_opening_confirmation_sell")
        }
    }


    @Composable
    fun getConfirmationTitle(): String {
        return when (this) {
            BUY -> stringResource(key = "instrument_buy_confirmation_title")
            SELL -> stringResource(key = "instrument_sell_confirmation_title")
        }
    }

    /**
     * Uses else rather than naming SELL, so any constant added later counts as not buying.
     */
    val isBuy: Boolean
        get() = when (this) {
            BUY -> true
            else -> false
        }

    /**
     * The when has no else, so adding a side will not compile until it gets a direction code.
     */
    val tradeDirection: Int
        get() {
            return when (this) {
                BUY -> 0
                SELL -> 1
            }
        }

    @Composable
    fun backgroundColor(): Color {
        return when (this) {
            BUY -> forexColors.greenBackground
            SELL -> forexColors.redBackground
        }
    }

    @Composable
    fun textColor(): Color {
        return when (this) {
            BUY -> forexColors.successButtonDefault
            SELL -> forexColors.dangerousPrimaryButtonDefault
        }
    }
}
