/*
 * Holds the home screen's display state as an immutable data class whose fields all have defaults,
 * so a starting state needs no arguments and changed states can come from copy.
 */
package com.brilaria.feature.self_trading.home.screen

import com.brilaria.core.domain.account.model.AccountInfoUiState
import com.brilaria.core.domain.deposit_limit.model.DepositLimitData
import com.brilaria.core.domain.user.usecase.PersonalDataState
import com.brilaria.designsystem.UiText

/**
 * By default no sheet, dialog or banner is shown, personal data counts as present, and only the
 * deposit limit starts out loading.
 */
data class HomeUiState(
    val isDarkTheme: Boolean = false,
    val accountInfo: AccountInfoUiState = AccountInfoUiState(),
    val errorMessage: UiText = UiText.Empty,
    val showDepositBottomSheet: Boolean = false,
    val showDemoFundsLimitDialog: Boolean = false,
    val accountId: String = "",
    val personalDataState: PersonalDataState = PersonalDataState.HAS_PERSONAL_DATA,
    val showCreateDemoAccountBottomSheet: Boolean = false,
    val createDemoAccountLoading: Boolean = false,
    val isDemoAccount: Boolean = false,
    val showDepositBanner: Boolean = false,
    val depositLimitData: DepositLimitData = DepositLimitData(),
    val isKycVisible: Boolean = false,
    val isDepositLimitLoading: Boolean = true
)
