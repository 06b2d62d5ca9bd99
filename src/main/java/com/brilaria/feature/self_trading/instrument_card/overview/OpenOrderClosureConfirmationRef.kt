/*
 * Wraps the view model as a plain function value, so it can be passed as a close-order callback.
 * Each call forwards the parameters unchanged to openOrderClosureConfirmation.
 */
package com.brilaria.feature.self_trading.instrument_card.overview

import com.brilaria.core.domain.orders.model.CloseOrderParams
import com.brilaria.feature.self_trading.instrument_card.vm.InstrumentOverviewViewModel

internal class OpenOrderClosureConfirmationRef(
    private val receiver: InstrumentOverviewViewModel,
) : (CloseOrderParams) -> Unit {

    override fun invoke(orderParams: CloseOrderParams) {
        receiver.openOrderClosureConfirmation(orderParams)
    }
}
