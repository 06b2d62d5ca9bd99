package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class InvestmentGoalsValidityCollector(private val viewModel: KycQuestionnaireViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Changes only enabledInvestmentGoalsContinue. Origin-funds validity in the same state is kept.
        viewModel._financialUiState.update { it.copy(enabledInvestmentGoalsContinue = value) }
    }
}
