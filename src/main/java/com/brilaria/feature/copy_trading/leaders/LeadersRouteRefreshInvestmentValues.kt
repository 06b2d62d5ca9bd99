/*
 * A suspending pass-through that asks the calculator view model to refresh its investment values.
 */
package com.brilaria.feature.copy_trading.leaders

import com.brilaria.feature.copy_trading.leaders.calculator.CalculatorSheetViewModel

internal suspend fun refreshInvestmentValues(calculatorSheetViewModel: CalculatorSheetViewModel) {
    calculatorSheetViewModel.refreshInvestmentValues()
}
