/*
 * Holds the state of a copy-trading investment calculator sheet and exposes it as a read-only
 * StateFlow for the UI. The user's amount and period choices arrive as events that rewrite the
 * state through atomic updates. refreshInvestmentValues fetches saved input on the view model's
 * coroutine scope and overwrites the amount, the period and the calculate flag. Every change
 * copies the immutable state, so observers always see a whole snapshot.
 */
package com.brilaria.feature.copy_trading.leaders.calculator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brilaria.analytics.analytics.interactors.copy_trading.CopyTradingAnalyticsInteractor
import com.brilaria.common.fold
import com.brilaria.common.di.CurrencySymbol
import com.brilaria.core.domain.leaders.GetInvestmentInputUseCase
import com.brilaria.core.domain.leaders.model.InvestmentPeriod
import com.brilaria.core.util.validation.TextInputState
import com.brilaria.core.util.validation.ValidationResult
import com.brilaria.core.util.validation.validateCalculatorInput
import com.brilaria.designsystem.UiText
import com.brilaria.designsystem.getAsUiText
import com.brilaria.designsystem.localization.Localization

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CalculatorSheetViewModel @Inject constructor(
    private val getInvestmentInputUseCase: GetInvestmentInputUseCase,
    private val copyTradingAnalytics: CopyTradingAnalyticsInteractor,
    @CurrencySymbol private val currencySymbol: String,
    localization: Localization,
) : ViewModel() {

    /**
     * The period labels are fixed at construction in the order 1m, 3m, 6m; every other field
     * starts from the defaults of CalculatorSheetState.
     */
    private val _uiState = MutableStateFlow(
        CalculatorSheetState(
            listOf(
                localization.get("leaders_calculator_period_1m").getAsUiText(),
                localization.get("leaders_calculator_period_3m").getAsUiText(),
                localization.get("leaders_calculator_period_6m").getAsUiText()
            )
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * The injected currency symbol is put into the state once, wrapped as dynamic text, right
     * after the initial state is built.
     */
    init {
        _uiState.update {
            it.copy(investmentCurrencySymbol = UiText.DynamicString(currencySymbol))
        }
    }

    fun onSetInvestmentCalculatorEvent() {
        copyTradingAnalytics.onSetInvestmentCalculator()
    }

    /**
     * Input is cut to six characters before validation, so "1234567" is stored and validated as
     * "123456"; the stored validation result and canCalculateExpectedProfit both come from that
     * cut value.
     */
    fun onInvestmentChange(value: String) {
        val limitedNewValue = value.take(6)
        _uiState.update {
            it.copy(
                investmentAmount = _uiState.value.investmentAmount.copy(
                    input = limitedNewValue,
                    validationResult = limitedNewValue.validateCalculatorInput()
                ),
                canCalculateExpectedProfit = limitedNewValue.validateCalculatorInput().isValid()
            )
        }
    }

    /**
     * The raw Int is turned into an InvestmentPeriod through getInvestmentPeriodEnum, and only the
     * period changes.
     */
    fun onInvestmentPeriodSelected(investmentPeriod: Int) {
        _uiState.update {
            it.copy(investmentPeriod = with(InvestmentPeriod) { investmentPeriod.getInvestmentPeriodEnum() })
        }
    }

    /**
     * Only the success branch touches state, and a null input leaves the current values as they
     * are.
     */
    fun refreshInvestmentValues() {
        viewModelScope.launch {
            getInvestmentInputUseCase(Unit).fold(
                onSuccess = { investmentInput ->
                    if (investmentInput != null) {
                        val investmentAmount = investmentInput.investmentAmount.toString()
                        // The fetched amount is stored as Valid without running the validator, but
                        // the calculate flag still comes from validateCalculatorInput on the same
                        // string.
                        _uiState.update {
                            it.copy(
                                investmentPeriod = with(InvestmentPeriod) { investmentInput.investmentMonthCount.toInvestmentPeriodEnum() }!!,
                                investmentAmount = TextInputState(
                                    input = investmentAmount,
                                    validationResult = ValidationResult.Valid
                                ),
                                canCalculateExpectedProfit = investmentAmount.validateCalculatorInput().isValid()
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * By default a new sheet selects six months and keeps calculation disabled until the amount
     * input validates.
     */
    data class CalculatorSheetState(
        val investmentPeriodText: List<UiText> = emptyList(),
        val investmentPeriod: InvestmentPeriod = InvestmentPeriod.SIX_MONTHS,
        val investmentCurrencySymbol: UiText = UiText.Empty,
        val investmentAmount: TextInputState = TextInputState(),
        val canCalculateExpectedProfit: Boolean = false,
        val navigateBack: Boolean = false,
    )
}
