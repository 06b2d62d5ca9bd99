/*
 * Suspending refresh that reloads the account overview first and then calls loadAllAccounts, in
 * that order.
 */
package com.brilaria.feature.profile.accounts.my_accounts

class UpdateNameRefreshHandler(
    private val viewModel: SelfMyAccountsViewModel
) {
    suspend operator fun invoke() {
        viewModel.loadAccountOverviewUseCase(Unit)
        viewModel.loadAllAccounts()
    }
}
