/*
 * Each collect subscribes to the upstream professional-status flow through
 * ProfessionalStatusCanContinueCollector, giving one Boolean per upstream state in the same order.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfessionalStatusCanContinueFlow(private val flow: Flow<KycQuestionnaireViewModel.ProfessionalStatusUiState>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ProfessionalStatusCanContinueCollector(collector))
    }
}
