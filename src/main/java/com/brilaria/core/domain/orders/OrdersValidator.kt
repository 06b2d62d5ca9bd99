/*
 * Checks an order's stop-loss and take-profit levels against its price and direction. It returns a
 * localized error message for each level, or an empty string when that level is valid. validate
 * keeps no state: it reads the display mode from settings and, for new market orders only, moves
 * the stop-loss boundary by the current spread. A null or zero level counts as unset and never
 * produces an error. ValidationResult holds both messages and reports which of them are non-empty.
 */
package com.brilaria.core.domain.orders

import android.text.TextUtils
import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.trade.Tick
import com.brilaria.core.domain.trade.TradeFormatter
import com.brilaria.core.domain.utils.Numbers
import com.brilaria.designsystem.localization.Localization
import java.math.BigDecimal

object OrdersValidator {
    fun validate(
        localization: Localization,
        settings: Settings,
        tick: Tick,
        direction: Int,
        price: BigDecimal,
        tp: BigDecimal?,
        sl: BigDecimal?,
        scale: Int,
        pending: Boolean,
        newOrder: Boolean
    ): ValidationResult {
        // When levels are entered as distances rather than prices, a generic message is used
        // instead of one that quotes the boundary price.
        val indistance: Boolean = !settings.slTpInPrice

        // The spread applies only to new market orders; pending orders and edits use 0.0, so the
        // boundary equals the price. Example: ask 1.1002 and bid 1.1000 give a spread of 0.0002.
        val spread = if (newOrder && !pending) (tick.ask - tick.bid) else 0.0

        var slerror = ""
        var tperror = ""

        // SL
        if (sl != null && sl.signum() != 0) {
            if (direction == TradeFormatter.DIRECTION_BUY) {
                // A buy stop-loss must be strictly below price minus spread. With price 1.1002 and
                // spread 0.0002, any sl of 1.1000 or higher fails.
                val mprice = price.toDouble() - spread
                if (sl.toDouble() >= mprice) {
                    val errMsg = if (indistance) {
                        localization.get("error_sl_distance_invalid")
                    } else {
                        localization.get("error_sl_spread_lower", Numbers.formatPrice(mprice, scale))
                    }
                    slerror = errMsg
                }
            } else {
                // A sell stop-loss must be strictly above price plus spread, which mirrors the buy
                // case.
                val mprice = price.toDouble() + spread
                if (sl.toDouble() <= mprice) {
                    val errMsg = if (indistance) {
                        localization.get("error_sl_distance_invalid")
                    } else {
                        localization.get("error_sl_spread_higher", Numbers.formatPrice(mprice, scale))
                    }
                    slerror = errMsg
                }
            }
        }

        // TP
        if (tp != null && tp.signum() != 0) {
            // Take-profit ignores the spread. A buy tp must be strictly above the price, and a
            // sell tp strictly below it; equal values fail.
            if (direction == TradeFormatter.DIRECTION_BUY) {
                val mprice = price.toDouble()
                if (tp.toDouble() <= mprice) {
                    val errMsg = if (indistance) {
                        localization.get("error_tp_distance_invalid")
                    } else {
                        localization.get("error_tp_spread_higher", Numbers.formatPrice(mprice, scale))
                    }
                    tperror = errMsg
                }
            } else {
                val mprice = price.toDouble()
                if (tp.toDouble() >= mprice) {
                    val errMsg = if (indistance) {
                        localization.get("error_tp_distance_invalid")
                    } else {
                        localization.get("error_tp_spread_lower", Numbers.formatPrice(mprice, scale))
                    }
                    tperror = errMsg
                }
            }
        }

        return ValidationResult(slerror, tperror)
    }

    class ValidationResult(
        val sLError: String,
        val tPError: String
    ) {
        /**
         * An empty message means that level passed or was not set.
         */
        fun hasSLError(): Boolean = !TextUtils.isEmpty(sLError)
        fun hasTPError(): Boolean = !TextUtils.isEmpty(tPError)
    }
}
