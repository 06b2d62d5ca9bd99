/*
 * Renders the home list's account item as either a profile-setup column or the active account
 * header. BannerContent packs its parameters into a HomeScreenAccountItem and calls that item's
 * Item extension with the caller's LazyItemScope as receiver. Item reads HomeUiState to choose the
 * branch and to get the deposit-limit and KYC flags, and reads AccountInfoUiState for the header's
 * account fields. Every user action leaves through the callbacks that were passed in.
 */
package com.brilaria.feature.self_trading.home.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.account.model.AccountInfoUiState
import com.brilaria.core.domain.balance.model.AccountBannerVerificationState
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.designsystem.component.CompleteProfileSetup
import com.brilaria.designsystem.component.sheet.controller.ForexBottomSheetController
import com.brilaria.feature.self_trading.home.component.HomeCreateDemoAccount
import com.brilaria.feature.self_trading.shared_data.components.active_account.ActiveAccountInfoHeader

/**
 * Holds the inputs for a single composition. BannerContent builds a new instance on every call, so
 * no state carries over between recompositions.
 */
@Suppress("PropertyName", "FunctionName")
private class HomeScreenAccountItem(
    val uiState: HomeUiState,
    val accountInfo: AccountInfoUiState,
    val depositLimitSheetController: ForexBottomSheetController,
    val verify: (accountBannerState: AccountBannerVerificationState) -> Unit,
    val openAccountOverview: () -> Unit,
    val deposit: () -> Unit,
    val navigateToKyc: () -> Unit,
    val completePersonalData: () -> Unit,
    val showCreateDemoAccountBottomSheet: (Boolean) -> Unit
) {

    /**
     * In the header branch, onVerify is remembered on verify and accountInfo, so it is rebuilt
     * when either one changes and then passes the current accountBannerVerificationState. The info
     * click opens the deposit-limit sheet through the controller's show.
     */
    @Composable
    fun LazyItemScope.Item() {
        // The setup column shows while personal data is missing or while a demo account is being
        // created. For example, if personal data is present but createDemoAccountLoading is true,
        // the column stays up with the button in its loading state instead of switching to the
        // header.
        if (uiState.personalDataState == PersonalDataState.NO_PERSONAL_DATA ||
            uiState.createDemoAccountLoading
        ) {
            // Complete profile
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The demo-account button's lambda is remembered on
                // showCreateDemoAccountBottomSheet, so recompositions reuse one instance, and that
                // instance always requests the sheet with true.
                CompleteProfileSetup(
                    completeProfileSetup = completePersonalData,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                )

                // Create demo account button
                HomeCreateDemoAccount(
                    isLoading = uiState.createDemoAccountLoading,
                    createDemoAccount = remember(showCreateDemoAccountBottomSheet) {
                        { showCreateDemoAccountBottomSheet(true) }
                    },
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                )
            }
        } else {
            // Accounts info section (header)
            ActiveAccountInfoHeader(
                accountName = accountInfo.accountName,
                accountType = accountInfo.accountType,
                accountInfoProfitLoss = accountInfo.accountInfoProfitLoss,
                accountBannerVerificationState = accountInfo.accountBannerVerificationState,
                formattedEquity = accountInfo.formattedEquity,
                isDepositLoading = accountInfo.isDepositLoading,
                isClickable = accountInfo.isHeaderClickable,
                onVerify = remember(verify, accountInfo) {
                    { verify(accountInfo.accountBannerVerificationState) }
                },
                depositLimitData = uiState.depositLimitData,
                onAccountOverview = openAccountOverview,
                onDeposit = deposit,
                isKycVisible = uiState.isKycVisible,
                onKycVerify = navigateToKyc,
                onInfoClick = depositLimitSheetController::show,
                isDepositLimitLoading = uiState.isDepositLimitLoading,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
            )
        }
    }
}

/**
 * The account item of the home list: the account header, or the profile setup while personal
 * data is missing.
 */
@Composable
internal fun LazyItemScope.BannerContent(
    uiState: HomeUiState,
    accountInfo: AccountInfoUiState,
    depositLimitSheetController: ForexBottomSheetController,
    verify: (accountBannerState: AccountBannerVerificationState) -> Unit,
    openAccountOverview: () -> Unit,
    deposit: () -> Unit,
    navigateToKyc: () -> Unit,
    completePersonalData: () -> Unit,
    showCreateDemoAccountBottomSheet: (Boolean) -> Unit,
) {
    // Arguments are positional and must follow the constructor's order. Swapping two callbacks of
    // the same type, such as deposit and navigateToKyc, would still compile but would wire the
    // wrong actions.
    with(
        HomeScreenAccountItem(
            uiState, accountInfo, depositLimitSheetController, verify, openAccountOverview, deposit,
            navigateToKyc, completePersonalData, showCreateDemoAccountBottomSheet,
        )
    ) { Item() }
}
