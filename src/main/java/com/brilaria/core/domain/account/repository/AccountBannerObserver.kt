package com.brilaria.core.domain.account.repository

import com.brilaria.common.ResultObj
import com.brilaria.core.domain.account.model.AccountInfoUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AccountBannerObserver {
    val accountHeaderData: StateFlow<AccountInfoUiState>

    val depositAction: Flow<ResultObj>

    val canShowDemoFundsDialog

    fun setupAccountBanner(scope: CoroutineScope)

    fun onDeposit(scope: CoroutineScope)

}
