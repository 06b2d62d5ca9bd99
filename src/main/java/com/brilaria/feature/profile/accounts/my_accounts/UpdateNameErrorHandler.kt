package com.brilaria.feature.profile.accounts.my_accounts

import kotlin.jvm.functions.Function2

class UpdateNameErrorHandler(
    private val viewModel: SelfMyAccountsViewModel
) : Function2<Exception, Void?, Unit> {

    /**
     * Error callback for a name update; it writes only the canUpdate flag.
     */
    override fun invoke(ex: Exception, obj: Void?) {
        viewModel.state = viewModel.state.copy(
            canUpdate = true,
        )
    }
}
