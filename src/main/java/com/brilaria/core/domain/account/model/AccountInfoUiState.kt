/*
 * Immutable UI state for an account info header: display texts, a profit/loss result, a
 * verification banner state and loading, clickable and demo flags. With no arguments, it gives an
 * empty, verified, clickable, non-demo header.
 */
package com.brilaria.core.domain.account.model

import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.designsystem.UiText

data class AccountInfoUiState(
    val fullProfileName: UiText = UiText.Empty,
    val accountName: UiText = UiText.Empty,
    val accountType: UiText = UiText.Empty,
    val accountInfoProfitLoss: ProfitLossResult = ProfitLossResult.empty(""),
    val accountBannerVerificationState: AccountBannerVerificationState = AccountBannerVerificationState.VERIFIED,
    val formattedEquity: UiText = UiText.Empty,
    val isDepositLoading: Boolean = false,
    val isHeaderClickable: Boolean = true,
    val isDemo: Boolean = false
)
