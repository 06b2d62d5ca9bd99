package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class InvestmentGoalsValidityCollector(private val viewModel: KycQuestionnaireViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Changes only isInvestmentGoalsValid. Origin-funds validity in the same state is kept.
        viewModel._financialUiState.update { it.copy(isInvestmentGoalsValid = value) }
    }
}
