package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.FlowCollector

class SignUiValidityCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<KycQuestionnaireViewModel.SignUiState> {
    /**
     * Forwards isValid() for every state, so equal consecutive values are emitted again.
     */
    override suspend fun emit(value: KycQuestionnaireViewModel.SignUiState) {
        downstream.emit(value.isValid())
    }
}
