/*
 * Chooses what a profile header Box shows, based on two flags and optional account data. The
 * personal-data prompt wins over both trading-mode branches. Otherwise a non-self-trading user
 * gets an account switcher, and a self-trading user gets the active account summary. The
 * trading-method switch callback goes to every branch, but openAccountOverview only reaches the
 * self-trading summary.
 */
package com.brilaria.feature.profile.profile_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.brilaria.core.domain.account.model.AccountInfoUiState
import com.brilaria.designsystem.component.AccountSwitcher
import com.brilaria.designsystem.component.CompletePersonalDataHeaderBlock
import com.brilaria.designsystem.theme.forexColors
import com.brilaria.feature.self_trading.shared_data.components.active_account.MainActiveAccountInfoSection

@Composable
fun BoxScope.ProfileHeader(
    isSelfTrading: Boolean,
    headerData: AccountInfoUiState?,
    onTradingMethodSwitchNavigate: () -> Unit,
    openAccountOverview: () -> Unit,
    showCompletePersonalData: Boolean = false,
    completePersonalData: () -> Unit = {},
) {
    // When this is true, isSelfTrading no longer picks a branch and is only passed along to the
    // block.
    if (showCompletePersonalData) {
        CompletePersonalDataHeaderBlock(
            isClickable = true,
            isSelfTrading = isSelfTrading,
            completePersonalData = completePersonalData,
            onChangeAccountType = onTradingMethodSwitchNavigate,
        )
    } else {
        if (!isSelfTrading) {
            // The literal false matches the only case that reaches here, and align needs the
            // BoxScope receiver to pin the switcher to the Box's end edge, centred vertically.
            AccountSwitcher(
                modifier = Modifier.align(Alignment.CenterEnd),
                isSelfTrading = false,
                onChangeAccountType = onTradingMethodSwitchNavigate,
            )
        } else {
            // If headerData is null in self-trading mode, nothing is drawn; PaddingValues() below
            // gives the section zero padding.
            headerData?.let { account ->
                MainActiveAccountInfoSection(
                    modifier = Modifier
                        .background(forexColors.primaryBackground),
                    accountName = account.accountName,
                    accountType = account.accountType,
                    accountInfoProfitLoss = account.accountInfoProfitLoss,
                    formattedEquity = account.formattedEquity,
                    isDepositLoading = account.isDepositLoading,
                    isClickable = account.isHeaderClickable,
                    onAccountOverview = openAccountOverview,
                    onChangeAccountType = onTradingMethodSwitchNavigate,
                    contentPadding = PaddingValues(),
                )
            }
        }
    }
}
