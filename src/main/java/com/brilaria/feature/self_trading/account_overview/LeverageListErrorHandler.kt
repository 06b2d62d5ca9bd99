/*
 * Error callback for loading leverages: it logs the exception and sets the state's leverage list
 * to empty.
 */
package com.brilaria.feature.self_trading.account_overview

import timber.log.Timber

class LeverageListErrorHandler(
    private val viewModel: AccountOverviewViewModel
): (Exception, Nothing?) -> Unit {

    override fun invoke(exception: Exception, errorBody: Nothing?) {
        Timber.e(exception, "Failed to get leverage list")
        viewModel.state = viewModel.state.copy(leverageList = emptyList())
    }
}
