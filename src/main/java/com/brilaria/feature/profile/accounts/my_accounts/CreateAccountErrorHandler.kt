/*
 * Error callback for account creation that stops loading and shows the exception's own message.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import kotlin.jvm.functions.Function2

class CreateAccountErrorHandler(
    private val viewModel: SelfMyAccountsViewModel,
) : Function2<Exception, Void?, Unit> {

    override fun invoke(ex: Exception, obj: Void?) {
        // errorText becomes null when the exception carries no message.
        viewModel.state = viewModel.state.copy(
            isLoading = false,
            errorText = ex.message,
        )
    }
}
