/*
 * Drives a stop-loss form whose value text, currency symbol, loading flag, error and success flag
 * live in one StopLossState. Edits and 0.01 steps rewrite the value and clear any error.
 * onSetStopLoss checks the value against the active account's equity before passing it to the
 * set-stop-loss use case. One fold maps each ResultObj outcome onto the state. Every update copies
 * the current state, so fields not named in that update keep their earlier values.
 */
package com.brilaria.feature.profile.accounts.my_accounts.components.set_stop_loss

import com.brilaria.common.view_model.setState
import com.brilaria.common.view_model.getState
import androidx.lifecycle.viewModelScope

import com.brilaria.common.ResultObj
import com.brilaria.common.di.CurrencySymbol
import com.brilaria.common.fold
import com.brilaria.common.view_model.StatefulViewModel
import com.brilaria.core.domain.account.usecase.ActiveAccountStopLossParams
import com.brilaria.core.domain.account.usecase.GetActiveAccountEquityUseCase
import com.brilaria.core.domain.account.usecase.SetActiveAccountStopLossUseCase
import com.brilaria.designsystem.localization.Localization
import com.brilaria.feature.profile.accounts.my_accounts.components.set_stop_loss.model.SlAmountError

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

import java.math.BigDecimal

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel(assistedFactory = StopLossViewModel.Factory::class)
class StopLossViewModel @AssistedInject constructor(
    @Assisted initialStopLoss: String,
    @CurrencySymbol currencySymbol : String,
    private val setActiveAccountStopLossUseCase: SetActiveAccountStopLossUseCase,
    private val getActiveAccountEquityUseCase: GetActiveAccountEquityUseCase,
    private val localization: Localization
) : StatefulViewModel<StopLossState>(
    StopLossState(stopLossValue = initialStopLoss)
) {

    /**
     * The symbol is merged in here because the initial state passed to the superclass carries only
     * the assisted stop-loss value.
     */
    init {
        setState(
            getState().copy(currencySymbol = currencySymbol)
        )
    }

    /**
     * Each call starts a new collection in viewModelScope and returns its Job. Validation failures
     * emit Error without Loading, so isLoading stays false.
     */
    fun onSetStopLoss() : Job {
        return flow {
            val stopLossValue = getState().stopLossValue.toDoubleOrNull()
            val currentEquity = getActiveAccountEquityUseCase(Unit)

            if (currentEquity !is ResultObj.Success) {
                emit(ResultObj.Error(SlAmountError("accounts_sl_amount_error")))
                return@flow
            }

            // Text that does not parse, or a value above equity, is rejected; for example "150"
            // against an equity of 100 fails. The comparison is done in Double after converting
            // the equity.
            if (stopLossValue == null || stopLossValue > currentEquity.data.toDouble()) {
                emit(ResultObj.Error(exception = SlAmountError("accounts_sl_amount_error")))
                return@flow
            }

            // Loading is emitted first, so the fold sets isLoading and clears the previous error
            // before the use case result arrives.
            emit(ResultObj.Loading)
            emit(
                setActiveAccountStopLossUseCase(
                    ActiveAccountStopLossParams(
                        stopLoss = stopLossValue
                    )
                )
            )
        }.onEach {
            it.fold(
                onSuccess = {
                    setState(getState().copy(isLoading = false, stopLossSuccess = true))
                },
                onLoading = {
                    setState(getState().copy(isLoading = true, stopLossError = null))
                },
                onError = { exception, _ ->
                    setState(getState().copy(isLoading = false, stopLossError = exception))
                }
            )
        }.launchIn(viewModelScope)
    }

    fun onStopLossChange(value: String) {
        // Text that does not parse as a number, such as "abc", is replaced by "0.00" rather than
        // kept.
        val isDigit = value.toDoubleOrNull() != null
        setState(
            getState().copy(
                stopLossValue = if (isDigit) {
                    value
                } else {
                    "0.00"
                },
                stopLossError = null
            )
        )
    }


    fun onStopLossStep(isPlus: Boolean) {
        // BigDecimal keeps the 0.01 step exact, so "1.5" becomes "1.51".
        val currentValue = BigDecimal(getState().stopLossValue)

        val newValue = if (isPlus) {
            currentValue.plus(BigDecimal("0.01"))
        } else {
            // The decrement is floored at zero: "0.00" minus 0.01 gives -0.01, and max returns
            // 0.00.
            currentValue.minus(BigDecimal("0.01")).max(BigDecimal("0.00"))
        }

        setState(getState().copy(stopLossValue = newValue.toPlainString(), stopLossError = null))
    }

    /**
     * Unlike resetStopLossState, this also puts the value back to "0.00".
     */
    fun clearStopLossState() {
        setState(
            getState().copy(
                stopLossValue = "0.00",
                stopLossError = null,
                stopLossSuccess = false
            )
        )
    }

    fun resetStopLossState() {
        setState(getState().copy(stopLossError = null, stopLossSuccess = false))
    }

    @AssistedFactory
    interface Factory {
        fun create(initialStopLoss: String): StopLossViewModel
    }
}
