/*
 * Drives a dialog that adds demo money to a trading account. getAccountData loads the account
 * balance and stores how much room is left below a fixed ceiling. setCurrentValue keeps the raw
 * typed amount and clears any shown error. addDemoMoney checks that amount against state written
 * by the other two methods before calling the use case. Every outcome is written to the shared
 * state as progress, error or finished flags, and reset restores the defaults.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components.deposit_demo_funds

import com.brilaria.common.view_model.setState
import com.brilaria.common.view_model.getState
import androidx.lifecycle.viewModelScope
import com.brilaria.common.di.Currency
import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.account_overview.usecase.GetAccountDataUseCase
import com.brilaria.core.domain.balance.model.AddDemoMoneyParams
import com.brilaria.core.domain.balance.usecase.AddDemoMoneyUseCase
import com.brilaria.core.domain.utils.toApiExceptionError
import com.brilaria.core.util.TraderroomErrorStringBuilder
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.asUiText
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.accounts.my_accounts.model.DemoFundsAmountError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AddDemoFundsViewModel @Inject constructor(
    private val addDemoMoneyUseCase: AddDemoMoneyUseCase,
    private val getAccountDataUseCase: GetAccountDataUseCase,
    private val localization: Localization,
    @Currency private val currency: String
) : StatefulViewModel<AddDemoFundsState>(AddDemoFundsState()) {

    companion object {
        /**
         * Ceiling for the account balance; the amount that can still be added is this value minus
         * the current balance.
         */
        private const val DEMO_FUNDS_MAX_VALUE = 1_000_000.00
    }

    init {
        // The injected currency is copied into state here and again after each reset.
        setCurrencySymbol()
    }

    /**
     * Branch order matters: a DemoFundsAmountError without a maximum uses only its text key, one
     * with a maximum passes it into the localized text, any other exception is logged and turned
     * into a message with a localized fallback, and null gives empty text.
     */
    private fun getErrorText(error: Exception?): UiText {
        return when {
            error is DemoFundsAmountError && error.maxAmount == null -> {
                localization.get(error.textKey).asUiText
            }
            error is DemoFundsAmountError -> {
                localization.get(error.textKey, error.maxAmount ?: 0).asUiText
            }
            error != null -> {
                Timber.w(error, "Failed to add demo money")
                val defaultErrorMessage = localization.get("smth_went_wrong")
                UiText.DynamicString(
                    TraderroomErrorStringBuilder.build(
                        error.toApiExceptionError(),
                        defaultErrorMessage
                    )
                )
            }
            else -> {
                UiText.Empty
            }
        }
    }

    fun getAccountData(accountId: String) {
        // Progress is set before the coroutine starts, so the loading state shows at once.
        setState(getState().copy(progress = true))

        viewModelScope.launch {
            // A missing trade account counts as a zero balance. The room left is truncated to an
            // Int, so a balance of 250000.75 leaves 749999.25, stored as 749999. A balance above
            // the ceiling gives a negative room.
            getAccountDataUseCase.invoke(accountId)
                .fold(
                    onFailure = { error ->
                        Timber.w(error, "Failed to fetch account data by account id = $accountId")
                        // The use case fails with a Throwable; the state and its text take an Exception.
                        val exception = error as? Exception ?: Exception(error)
                        setState(
                            getState().copy(
                                progress = false,
                                error = exception,
                                errorText = getErrorText(exception)
                            )
                        )
                    },
                    onSuccess = { account ->
                        val currentBalanceAmount = account.tradeAccount?.balance ?: 0.0
                        val availableForDemoFundsAmount =
                            (DEMO_FUNDS_MAX_VALUE.minus(currentBalanceAmount)).toInt()
                        setState(
                            getState().copy(
                                balanceAmount = currentBalanceAmount,
                                availableForDemoFundsAmount = availableForDemoFundsAmount,
                                progress = false
                            )
                        )
                    }
                )
        }
    }

    fun addDemoMoney(accountId: String) {
        viewModelScope.launch {
            // Balance, limit and typed text are all read from the current state when the coroutine
            // runs.
            val currentBalanceAmount = getState().balanceAmount
            val demoFundsLimit = getState().availableForDemoFundsAmount
            val newDemoFunds =  getState()
                .demoFundsAmount
            // A decimal comma is accepted, so "150,5" becomes 150.5. Text that cannot be parsed
            // becomes 0.0, which fails the range check below.
            val newDemoFundsValue = newDemoFunds
                .replace(',', '.')
                .toDoubleOrNull() ?: 0.0
            // минимальная сумма пополнения — 100, максимальная — доступный лимит
            val newDemoFundsCorrect = newDemoFundsValue in 100.0..demoFundsLimit.toDouble()

            // With a limit of 749999, "50" fails and "100" passes. If the limit is below 100 the
            // range is empty and every amount fails.
            val result = if (newDemoFundsCorrect) {
                // The raw text, with its comma, is what goes to the use case, not the parsed
                // number.
                addDemoMoneyUseCase.invoke(
                    params = AddDemoMoneyParams(
                        money = newDemoFunds,
                        accountId = accountId
                    )
                )
            } else {
                // An account already at or above the ceiling gets a message without a maximum
                // amount.
                if (currentBalanceAmount >= DEMO_FUNDS_MAX_VALUE) {
                    val error = DemoFundsAmountError(
                        textKey = "account_overview_demo_funds_popup_max_amount_error"
                    )
                    setState(
                        getState().copy(
                            error = error,
                            errorText = getErrorText(error)
                        )
                    )
                    return@launch
                }

                // Otherwise the message includes the current limit as the maximum allowed.
                val error = DemoFundsAmountError(
                    textKey = "account_overview_demo_funds_popup_wrong_input_error",
                    maxAmount = demoFundsLimit
                )
                setState(
                    getState().copy(
                        error = error,
                        errorText = getErrorText(error)
                    )
                )
                // Returning here skips the result handling below, so the state keeps the
                // validation error.
                return@launch
            }

            // Loading turns progress on, an error stores the exception and its text, and success
            // marks the dialog finished.
            result.fold(
                onLoading = {
                    setState(getState().copy(progress = true))
                },
                onError = { exception, _ ->
                    setState(
                        getState().copy(
                            progress = false,
                            error = exception,
                            errorText = getErrorText(exception)
                        )
                    )
                },
                onSuccess = {
                    setState(
                        getState().copy(
                            isFinished = true,
                            progress = false
                        )
                    )
                }
            )
        }
    }

    fun setCurrentValue(value: String) {
        // Each edit clears the previous error, so its message disappears while the user types.
        setState(
            getState().copy(
                demoFundsAmount = value,
                error = null,
                errorText = UiText.Empty
            )
        )
    }

    fun reset() {
        // The state is replaced completely, so the currency symbol has to be applied again
        // afterwards.
        setState(AddDemoFundsState())
        setCurrencySymbol()
    }

    private fun setCurrencySymbol() {
        setState(getState().copy(currencySymbol = currency))
    }
}
