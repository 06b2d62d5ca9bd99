/*
 * Turns each professional-status state into its canContinue() result and emits it to the wrapped
 * collector; equal results in a row are emitted again.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.FlowCollector

class ProfessionalStatusCanContinueCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<KycQuestionnaireViewModel.ProfessionalStatusUiState> {
    override suspend fun emit(value: KycQuestionnaireViewModel.ProfessionalStatusUiState) {
        collector.emit(value.canContinue())
    }
}
