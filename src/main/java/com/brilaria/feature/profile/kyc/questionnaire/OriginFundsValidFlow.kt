/*
 * Cold flow of origin-funds validity: each collection starts a fresh upstream collection wrapped
 * in OriginFundsValidCollector, so separate collectors share no state.
 */
package com.brilaria.feature.profile.kyc.questionnaire

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OriginFundsValidFlow(private val flow: Flow<KycQuestionnaireViewModel.FinancialUiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(OriginFundsValidCollector(collector))
    }
}
