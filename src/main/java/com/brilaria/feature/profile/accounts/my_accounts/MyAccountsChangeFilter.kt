/*
 * Adapts SelfMyAccountsViewModel into a function value that forwards each selected account filter
 * type to its changeAccountFilter.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import com.brilaria.feature.profile.accounts.accounts_shared.model.AccountItemType

/**
 * Filter selection handler for MyAccounts screens.
 */
private class MyAccountsChangeFilter(
    private val viewModel: SelfMyAccountsViewModel
) : (AccountItemType) -> Unit {
    override fun invoke(accountItemType: AccountItemType) {
        viewModel.changeAccountFilter(accountItemType)
    }
}
