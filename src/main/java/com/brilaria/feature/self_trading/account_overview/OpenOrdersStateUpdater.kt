/*
 * Wraps the view model's updateOpenOrdersState as a callable object that takes the updated
 * instrument set.
 */
package com.brilaria.feature.self_trading.account_overview

import com.brilaria.feature.self_trading.shared_data.components.instruments.model.InstrumentItem

class OpenOrdersStateUpdater(private val viewModel: AccountOverviewViewModel) {
    suspend operator fun invoke(updatedInstruments: Set<InstrumentItem>) {
        viewModel.updateOpenOrdersState(updatedInstruments)
    }
}
