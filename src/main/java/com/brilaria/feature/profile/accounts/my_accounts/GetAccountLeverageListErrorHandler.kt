/*
 * Error callback for fetching leverage options: it logs the failure through Timber and resets the
 * list to empty, so no stale options remain in state.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import kotlin.collections.emptyList
import kotlin.jvm.functions.Function2
import timber.log.Timber

class GetAccountLeverageListErrorHandler(
    private val viewModel: SelfMyAccountsViewModel
) : Function2<Exception, Void?, Unit> {

    override fun invoke(ex: Exception, obj: Void?) {
        Timber.e(ex, "Failed to get leverage list")
        viewModel.state = viewModel.state.copy(
            leverageList = emptyList(),
        )
    }
}
