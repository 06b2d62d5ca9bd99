/*
 * Function object that logs out by delegating to the view model.
 */
package com.brilaria.feature.copy_trading.main

internal class LogoutAction(
    private val viewModel: CopyTradingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.logout()
    }
}
