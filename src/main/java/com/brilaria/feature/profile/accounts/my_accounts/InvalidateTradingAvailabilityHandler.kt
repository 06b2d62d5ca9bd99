/*
 * Suspending handler that passes the given account's id to the view model's switch-to-account use
 * case.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import com.brilaria.core.domain.account.model.Account

class InvalidateTradingAvailabilityHandler(
    private val viewModel: SelfMyAccountsViewModel,
) {

    suspend operator fun invoke(account: Account) {
        viewModel.switchToAccountUseCase(account.id)
    }
}
