package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ProfessionalStatusValidityCollector(private val viewModel: KycQuestionnaireViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Atomic update that changes only enabledContinue. The lambda may rerun on concurrent writes, so
        // it must stay side-effect free.
        viewModel._professionalStatusUiState.update { it.copy(enabledContinue = value) }
    }
}
