/*
 * Error callback for a leverage change: it reads the API error text and shows the
 * unable-to-change-leverage dialog only for has_open_orders.
 */
package com.brilaria.feature.self_trading.account_overview

import com.brilaria.core.domain.utils.getApiExceptionText

class LeverageChangeErrorHandler(
    val viewModel: AccountOverviewViewModel
): (Exception, Nothing?) -> Unit {

    override fun invoke(exception: Exception, errorBody: Nothing?) {
        val errorCode = exception.getApiExceptionText()
        // Any other error text is ignored.
        if (errorCode == "has_open_orders") {
            viewModel.showUnableToChangeLeverageDialog(true)
        }
    }
}
