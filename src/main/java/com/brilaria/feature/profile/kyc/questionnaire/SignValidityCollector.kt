package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SignValidityCollector(private val viewModel: KycQuestionnaireViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Atomic update that changes only canFinalise and copies all other sign state fields through.
        viewModel._signUiState.update { it.copy(canFinalise = value) }
    }
}
