package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class OriginFundsValidityCollector(private val viewModel: KycQuestionnaireViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Changes only enabledOriginFundsContinue. Investment-goals validity in the same state is kept.
        viewModel._financialUiState.update { it.copy(enabledOriginFundsContinue = value) }
    }
}
