/*
 * Fetches the account's leverages through the view model's use case and copies the result into its
 * state; errors go to LeverageListErrorHandler, which clears the list.
 */
package com.brilaria.feature.self_trading.account_overview

import com.brilaria.common.fold

class AccountLeverageListLoader(
    private val accountId: String?,
    private val viewModel: AccountOverviewViewModel
) {

    suspend operator fun invoke() {
        // A null account ID skips the request and leaves state unchanged.
        accountId?.let { id ->
            viewModel.getLeveragesUseCase(id).fold(
                onError = LeverageListErrorHandler(viewModel),
                onSuccess = { leverageList ->
                    viewModel.state = viewModel.state.copy(
                        leverageList = leverageList
                    )
                }
            )
        }
    }
}
