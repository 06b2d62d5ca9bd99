/*
 * Renders MainActiveAccountInfoSection with fixed placeholder texts, zero amounts and no-op
 * callbacks, so the section can be shown on its own.
 */
package com.brilaria.feature.self_trading.shared_data.components.active_account

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.designsystem.UiText

/**
 * Held as a composable lambda value that can be passed as content; it shows the non-loading,
 * clickable state with isReduced false.
 */
internal val mainActiveAccountInfoSectionPreviewContent: @Composable () -> Unit = {
    MainActiveAccountInfoSection(
        accountName = UiText.DynamicString("Account Name"),
        accountType = UiText.DynamicString("Account Type"),
        accountInfoProfitLoss = ProfitLossResult.empty(
            invalidValue = "0.00"
        ),
        formattedEquity = UiText.DynamicString("0.00"),
        isDepositLoading = false,
        isClickable = true,
        isReduced = false,
        onAccountOverview = {},
        onDeposit = {},
        onChangeAccountType = {}
    )
}
