/*
 * Requests a deposit or withdrawal URL for the given operation type and stores it, URI-encoded, in
 * the view model's state.
 */
package com.brilaria.feature.self_trading.account_overview

import android.net.Uri

import com.brilaria.common.fold
import com.brilaria.core.domain.balance.model.BalanceOperationType
import com.brilaria.core.domain.balance.model.DepositWithdrawParams

class BalanceOperationLoader(
    private val accountId: String?,
    private val viewModel: AccountOverviewViewModel,
    private val type: BalanceOperationType
) {

    suspend operator fun invoke() {
        // A null account ID skips the request. Uri.encode escapes reserved characters such as /
        // and ?, so the whole URL is kept as one encoded value.
        accountId?.let { id ->
            viewModel.getDepositWithdrawalUseCase(DepositWithdrawParams(id, type)).fold(
                onSuccess = { url ->
                    viewModel.state = viewModel.state.copy(
                        webViewEncodedUrl = Uri.encode(url)
                    )
                }
            )
        }
    }
}
