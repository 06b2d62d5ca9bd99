/*
 * Runs after an account is created: it reloads overview and account data, logs an analytics event,
 * sends the UI the created account type, and then clears loading.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import com.brilaria.analytics.analytics.interactors.my_accounts.events.MyAccountsCreateAccountCreatedEvent
import com.brilaria.feature.profile.accounts.my_accounts.account_creation.model.AccountCreationTypes

class CreateAccountSuccessHandler(
    private val viewModel: SelfMyAccountsViewModel,
    private val accountType: AccountCreationTypes,
) {
    suspend operator fun invoke() {
        viewModel.loadAccountOverviewUseCase(Unit)
        viewModel.updateMyAccountsUseCase(Unit)
        viewModel.loadAllAccounts()
        viewModel.eventSender.log(MyAccountsCreateAccountCreatedEvent())
        viewModel.emitAction(SelfMyAccountsViewModel.UiAction.ShowAccountCreationSuccess(accountType))
        // This runs last, so loading stays set until the reloads, the event and the action above
        // have returned.
        viewModel.state = viewModel.state.copy(
            isLoading = false,
        )
    }
}
