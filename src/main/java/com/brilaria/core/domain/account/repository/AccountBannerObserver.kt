/*
 * Exposes the account header state, deposit results and the demo-funds dialog flag as flows.
 * setupAccountBanner and onDeposit take the caller's coroutine scope to run their work in.
 */
package com.brilaria.core.domain.account.repository

import com.brilaria.common.ResultObj
import com.brilaria.core.domain.account.model.AccountInfoUiState
import com.brilaria.core.domain.account.model.DepositActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AccountBannerObserver {
    val accountHeaderData: StateFlow<AccountInfoUiState>

    val depositAction: Flow<ResultObj<DepositActionType?, *>>

    val canShowDemoFundsDialog: StateFlow<Boolean>

    fun setupAccountBanner(scope: CoroutineScope)

    fun onDeposit(scope: CoroutineScope)

}
