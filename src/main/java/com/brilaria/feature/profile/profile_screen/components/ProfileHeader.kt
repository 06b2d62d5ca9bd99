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

/**
 * The BoxScope receiver is what lets the switcher use align.
 */
@Composable
fun BoxScope.ProfileHeader(
    isSelfTrading: Boolean,
    headerData: AccountInfoUiState?,
    onTradingMethodSwitchNavigate: () -> Unit,
    openAccountOverview: () -> Unit,
    showCompletePersonalData: Boolean = false,
    completePersonalData: () -> Unit = {},
) {
    // The personal-data prompt takes precedence. While it shows, neither the account switcher nor
    // the account info is drawn, and isSelfTrading is only passed through.
    if (showCompletePersonalData) {
        CompletePersonalDataHeaderBlock(
            guidelineBegin = true,
            isSelfTradingActive = isSelfTrading,
            navigateToPersonalDetails = completePersonalData,
            onTradingMethodSwitchNavigate = onTradingMethodSwitchNavigate,
        )
    } else {
        // Outside self-trading only the switcher is shown, pinned to the end of the enclosing box.
        if (!isSelfTrading) {
            AccountSwitcher(
                modifier = Modifier.align(Alignment.CenterEnd),
                isSelfTradingActive = false,
                onTradingSwitchNavigate = onTradingMethodSwitchNavigate,
            )
        } else {
            // In self-trading mode a null headerData leaves this branch empty, so the header draws
            // nothing until account data arrives.
            headerData?.let { account ->
                MainActiveAccountInfoSection(
                    modifier = Modifier
                        .background(forexColors.primaryBackground),
                    accountName = account.accountName,
                    balanceCurrency = account.accountType,
                    balance = account.accountInfoProfitLoss,
                    profitLoss = account.formattedEquity,
                    isSelfTradingActive = false,
                    isHeaderClickable = account.isHeaderClickable,
                    isProfileScreen = true,
                    onHeaderClick = openAccountOverview,
                    onTradingMethodSwitchNavigate = onTradingMethodSwitchNavigate,
                    allTabsScrollableRowContentPadding = PaddingValues(),
                )
            }
        }
    }
}
