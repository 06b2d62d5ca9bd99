package com.brilaria.feature.self_trading.shared_data.components.active_account

import androidx.compose.runtime.Composable
import com.brilaria.core.domain.balance.model.ProfitLossResult
import com.brilaria.designsystem.UiText

/**
 * Renders the section with fixed placeholder text, a zero profit-and-loss and a zero balance; all
 * three click handlers do nothing.
 */
internal val lambda1: @Composable () -> Unit = {
    MainActiveAccountInfoSection(
        accNumber = UiText.DynamicString("Account Name"),
        accType = UiText.DynamicString("Account Type"),
        pnl = ProfitLossResult.empty(
            profitLossZero = "0.00"
        ),
        balance = UiText.DynamicString("0.00"),
        isDisabled = false,
        isVisible = true,
        isMtAccount = false,
        onClick = {},
        onBalanceClick = {},
        onDetailsClick = {}
    )
}
