/*
 * Gathers several use-case streams into one account banner UI state and a one-shot deposit result
 * stream. setupAccountBanner launches three collectors in the caller's scope: user name, formatted
 * header data and the demo-funds flag. Each collector writes only its own fields into the shared
 * MutableStateFlow through update, so they do not overwrite each other's changes. onDeposit wraps
 * a single use-case call with a loading flag and pushes either its result or an Error holding the
 * exception into a conflated channel. The collectors run as long as the passed scope, and each
 * setupAccountBanner call launches a new set.
 */
package com.brilaria.data.account.repository

import com.brilaria.common.ResultObj
import com.brilaria.core.domain.account.model.AccountInfoUiState
import com.brilaria.core.domain.account.model.DepositActionType
import com.brilaria.core.domain.account.recheck.ObserveCanAddDemoFundsUseCase
import com.brilaria.core.domain.account.repository.AccountBannerObserver
import com.brilaria.core.domain.account.usecase.GetAccountDepositActionUseCase
import com.brilaria.core.domain.balance.model.FormattedAccountHeaderData
import com.brilaria.core.domain.balance.usecase.ObserveFormattedAccountHeaderDataUseCase
import com.brilaria.core.domain.user.usecase.GetUserNameUseCase
import com.brilaria.designsystem.UiText

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * Implementation of AccountBannerObserver that contains all account banner logic.
 * 
 * This implementation:
 * - Observes and processes formatted account header data
 * - Manages deposit action handling with error handling
 * - Handles demo funds dialog logic
 * - Provides reactive state management for reusable account banner functionality
 */
class AccountBannerObserverImpl @Inject constructor(
    private val observeFormattedAccountHeaderDataUseCase: ObserveFormattedAccountHeaderDataUseCase,
    private val getAccountDepositActionUseCase: GetAccountDepositActionUseCase,
    private val getUserNameUseCase: GetUserNameUseCase,
    private val observeCanAddDemoFundsUseCase: ObserveCanAddDemoFundsUseCase
) : AccountBannerObserver {

    // State for account info UI components
    private val _accountInfoUiState = MutableStateFlow(AccountInfoUiState())
    /**
     * Starts from a default AccountInfoUiState, and fields stay at their defaults until the
     * matching collector emits.
     */
    override val accountHeaderData: StateFlow<AccountInfoUiState> = _accountInfoUiState.asStateFlow()

    // Channel for deposit actions that need to be consumed once
    private val _depositAction = Channel<ResultObj<DepositActionType?, *>>(Channel.CONFLATED)
    /**
     * The conflated channel keeps only the latest unread result, and receiveAsFlow hands each
     * value to a single collector, so a deposit result is consumed once.
     */
    override val depositAction: Flow<ResultObj<DepositActionType?, *>> = _depositAction.receiveAsFlow()

    /**
     * Mirrors the latest value from observeCanAddDemoFundsUseCase and reads false until its first
     * emission.
     */
    private val _canShowDemoFundsDialog = MutableStateFlow(false)
    override val canShowDemoFundsDialog = _canShowDemoFundsDialog

    override fun setupAccountBanner(scope: CoroutineScope) {
        getUserName(scope)
        observeAccountHeaderData(scope)
        observeCanShowDemoFundsDialog(scope)
    }

    override fun onDeposit(scope: CoroutineScope) {
        scope.launch {
            try {
                // Set before the suspending call, so the UI shows loading for the whole fetch;
                // both the success and failure paths clear it afterwards.
                _accountInfoUiState.update { it.copy(isDepositLoading = true) }
                val depositActionResult = getAccountDepositActionUseCase(Unit)
                // Sent before the loading flag is cleared, so the result is already queued when
                // the spinner stops.
                _depositAction.send(depositActionResult)
                _accountInfoUiState.update { it.copy(isDepositLoading = false) }
            } catch (e: Exception) {
                Timber.w(e, "Failed to get deposit action")
                // A thrown exception still produces a result, an Error wrapping it, so callers
                // waiting on depositAction are not left without a value.
                _depositAction.send(ResultObj.Error<Nothing>(e))
                _accountInfoUiState.update { it.copy(isDepositLoading = false) }
            }
        }
    }

    private fun getUserName(scope: CoroutineScope) {
        scope.launch {
            // Each emitted name replaces fullProfileName; other fields written by the header
            // collector are kept.
            getUserNameUseCase().collectLatest { name ->
                _accountInfoUiState.update {
                    it.copy(fullProfileName = UiText.DynamicString(name))
                }
            }
        }
    }

    private fun observeCanShowDemoFundsDialog(scope: CoroutineScope) {
        observeCanAddDemoFundsUseCase()
            .onEach { _canShowDemoFundsDialog.value = it }
            .launchIn(scope)
    }

    private fun observeAccountHeaderData(scope: CoroutineScope) {
        observeFormattedAccountHeaderDataUseCase()
            .onEach { formattedData ->
                updateAccountHeaderState(formattedData)
            }
            .launchIn(scope)
    }

    /**
     * Updates the account header state with formatted data
     * 
     * @param formattedData The formatted account header data from domain layer
     */
    private fun updateAccountHeaderState(formattedData: FormattedAccountHeaderData) {
        // isDemo comes from the text: an accountType of "Demo Standard" or "demo" gives true,
        // while "Real" gives false. The name and deposit loading fields set elsewhere pass through
        // the copy unchanged.
        _accountInfoUiState.update { currentState ->
            currentState.copy(
                accountName = UiText.DynamicString(formattedData.accountName),
                accountType = UiText.DynamicString(formattedData.accountType),
                accountInfoProfitLoss = formattedData.formattedProfitLoss,
                accountBannerVerificationState = formattedData.accountVerificationState,
                formattedEquity = UiText.DynamicString(formattedData.formattedEquity),
                isDemo = formattedData.accountType.contains("Demo", ignoreCase = true)
            )
        }
    }
}
