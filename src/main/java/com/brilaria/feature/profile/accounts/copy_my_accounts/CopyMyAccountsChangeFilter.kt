/*
 * Wraps the CopyMyAccounts view model as a plain function value, so each selected account type is
 * forwarded to its changeAccountFilter.
 */
package com.brilaria.feature.profile.accounts.copy_my_accounts

import com.brilaria.feature.profile.accounts.accounts_shared.model.AccountItemType

/**
 * Filter selection handler for CopyMyAccounts screens.
 */
private class CopyMyAccountsChangeFilter(
    private val viewModel: CopyMyAccountsViewModel
) : (AccountItemType) -> Unit {
    override fun invoke(accountItemType: AccountItemType) {
        viewModel.changeAccountFilter(accountItemType)
    }
}
