/*
 * An injectable wrapper around the OrdersValidator object. It supplies the injected localization
 * and settings, so callers pass only the order data. Every argument is forwarded unchanged, and
 * the result is returned as is.
 */
package com.brilaria.core.domain.orders

import com.brilaria.core.domain.storage.settings.repository.Settings
import com.brilaria.core.domain.trade.Tick
import com.brilaria.designsystem.localization.Localization
import java.math.BigDecimal
import javax.inject.Inject

class OrdersValidatorWrapper @Inject constructor(
    private val localization: Localization,
    private val settings: Settings
) {
    fun validate(
        tick: Tick,
        direction: Int,
        price: BigDecimal,
        tp: BigDecimal?,
        sl: BigDecimal?,
        scale: Int,
        pending: Boolean,
        newOrder: Boolean
    ): OrdersValidator.ValidationResult {
        return OrdersValidator.validate(
            localization, settings, tick, direction, price, tp, sl, scale, pending, newOrder
        )
    }
}
