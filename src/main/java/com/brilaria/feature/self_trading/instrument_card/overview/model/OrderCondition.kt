/*
 * Names the three conditions an order can carry and gives each a localized title and label. The
 * is-properties are plain checks usable outside composition, with isTpSl true for both take profit
 * and stop loss. The composable title and label helpers are extensions inside the companion, so
 * code outside the enum must import them from there.
 */
package com.brilaria.feature.self_trading.instrument_card.overview.model

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.localization.composable.stringResource

enum class OrderCondition {
    TAKE_PROFIT,
    STOP_LOSS,
    TRADE_IF
    ;

    val isTp: Boolean
        get() = this == TAKE_PROFIT

    val isSl: Boolean
        get() = this == STOP_LOSS

    val isTi: Boolean
        get() = this == TRADE_IF

    val isTpSl: Boolean
        get() = isTp || isSl

    companion object {

        /**
         * The when is exhaustive, so a new condition must get a title key before this compiles.
         */
        @Composable
        fun OrderCondition.getTitle(): String {
            return when (this) {
                TAKE_PROFIT -> stringResource(key = "order_settings_title_take_profit")
                STOP_LOSS -> stringResource("order_settings_title_stop_loss")
                TRADE_IF -> stringResource("order_settings_title_trade_if")
            }
        }

        @Composable
        fun OrderCondition.getLabel(): String {
            return when (this) {
                TAKE_PROFIT -> stringResource(key = "order_settings_label_take_profit")
                STOP_LOSS -> stringResource(key = "order_settings_label_stop_loss")
                TRADE_IF -> stringResource(key = "order_settings_label_trade_if")
            }
        }

    }
}
